/*
 * Checks a feed ad's load callback and the controller's view events. Loading keeps the first ad,
 * reports request success, takes the ad's local image path from the resource cache and marks image
 * and video ready. An empty list fails with 2001. The controller test binds the views, clicks the
 * video view, fires its listener and a show event, then checks the listener log, the feedback
 * store and that the container ends up empty.
 */
package app.ads.mimo.sdk.core.feed.ui;

import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedUiControllerTest {
    /**
     * Ordered log of listener calls. A new test object per test method gives each test an empty
     * list.
     */
    private final List<Object> results = new ArrayList<>();

    @Test
    public void loadKeepsTheFirstAdAndUsesItsCachedImage() {
        FeedAdImpl feedAd = new FeedAdImpl();
        feedAd.loadListener = new FeedAd.FeedLoadListener() {
            @Override
            public void onAdRequestSuccess() {
                results.add("requested");
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                results.add(errorCode);
            }
        };
        BaseAdInfo ad = new BaseAdInfo();
        ad.assetImageUrl = "https://example.org/a.png";
        // Seeding the cache with a path for the image URL lets the loaded ad take that path as its
        // local image.
        feedAd.resourceCache.paths.put(ad.assetImageUrl, "/cache/a.png");
        new FeedAdLoadCallback(feedAd).onSuccess(Collections.singletonList(ad));
        new FeedAdLoadCallback(feedAd).onSuccess(Collections.<BaseAdInfo>emptyList());
        // The first call logs "requested"; the empty list in the second call logs 2001.
        assertEquals(List.of("requested", 2001), results);
        assertSame(ad, feedAd.adInfo);
        assertEquals("/cache/a.png", ad.getImgLocalPath());
        // With the image found in the cache, both ready flags end up set.
        assertTrue(feedAd.imageReady && feedAd.videoReady);
    }

    @Test
    public void videoViewClickIsHandledAndDismissClearsTheContainer() {
        FeedUiController controller = new FeedUiController();
        controller.adInfo = new BaseAdInfo();
        controller.container = new FrameLayout(RuntimeEnvironment.getApplication());
        controller.interactionListener = new FeedAd.FeedInteractionListener() {
            @Override public void onAdShow() { results.add("show"); }
            @Override public void onAdClick() { results.add("click"); }
            @Override public void onAdClosed() { results.add("closed"); }
            @Override public void onVideoStart() { }
            @Override public void onVideoPause() { }
            @Override public void onVideoResume() { }
        };
        // bindViews sets up rootView and videoView. The root is added to the container by hand so
        // the container has a child to lose later.
        controller.bindViews();
        controller.container.addView(controller.rootView);

        controller.videoView.performClick();
        controller.videoView.listener.a();
        new FeedShowListener(controller).onAdShow();
        // The log reads click, closed, then show. The feedback store holds only CLICK and CLOSE,
        // so the show listener adds no event there.
        assertEquals(List.of("click", "closed", "show"), results);
        assertEquals(List.of(AdEvent.CLICK, AdEvent.CLOSE), controller.feedbackStore.events);
        // The container is empty afterwards, so the root view was removed along the way.
        assertEquals(0, controller.container.getChildCount());
    }
}
