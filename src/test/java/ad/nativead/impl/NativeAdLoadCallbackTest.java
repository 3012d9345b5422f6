/*
 * Checks how a native ad holder passes load results and user interactions on to its listeners.
 * Each test builds a holder whose listeners all append to one results list, so the order of
 * entries records the order of callbacks. Success adds the data object, failure adds the integer
 * code, and click and show add strings.
 */
package ad.nativead.impl;

import android.os.Looper;
import android.view.View;

import com.miui.zeus.mimo.sdk.NativeAd;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoadCallbackTest {
    /**
     * Ordered log of every listener call. JUnit makes a new test object for each test method, so
     * each test starts with an empty list.
     */
    private final List<Object> results = new ArrayList<>();

    private NativeAdImpl newHolder() {
        NativeAdImpl holder = new NativeAdImpl();
        holder.loadListener = new NativeAd.NativeAdLoadListener() {
            @Override
            public void onAdLoadSuccess(NativeAdDataImpl adData) {
                results.add(adData);
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                results.add(errorCode);
            }
        };
        holder.feedUiController.interactionListener = new NativeAd.NativeAdInteractionListener() {
            @Override
            public void onAdClick() {
                results.add("click");
            }

            @Override
            public void onAdShow() {
                results.add("show");
            }
        };
        return holder;
    }

    @Test
    public void oneAdIsHandedToTheListenerAndNoneReports2001() {
        NativeAdImpl holder = newHolder();
        BaseAdInfo ad = new BaseAdInfo();
        // A one-item list is expected to give success with a data wrapper around that ad. The
        // empty list that follows is expected to give failure 2001.
        new NativeAdLoadCallback(holder).onAdLoaded(Collections.singletonList(ad));
        new NativeAdLoadCallback(holder).onAdLoaded(Collections.<BaseAdInfo>emptyList());
        // Idling the main looper runs any callbacks queued there before the asserts read the log.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ad, ((NativeAdDataImpl) results.get(0)).adInfo);
        // The same ad object, not a copy, is also handed to the holder's feed controller.
        assertSame(ad, holder.feedUiController.adInfo);
        assertEquals(2001, results.get(1));
    }

    @Test
    public void clickAndShowAreRecordedAndPassedOn() {
        NativeAdImpl holder = newHolder();
        FeedUiController controller = holder.feedUiController;
        controller.adInfo = new BaseAdInfo();
        // The click listener and the show listener each wrap the holder's controller.
        new AdClickListener(controller).onClick(new View(RuntimeEnvironment.getApplication()));
        new NativeAdShowListener(controller).onAdShow();
        assertEquals(List.of("click", "show"), results);
        // Besides forwarding to the app's listener, each listener records its analytics event in
        // the controller's feedback store, in the same order.
        assertEquals(List.of(AdEvent.CLICK, AdEvent.VIEW), controller.feedbackStore.events);
    }
}
