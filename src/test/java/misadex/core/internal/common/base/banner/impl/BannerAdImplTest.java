/*
 * Drives BannerAdImpl under Robolectric with real PNG files written to the activity's cache
 * directory. Events counts listener callbacks, and await polls those counts while idling the main
 * looper. The first test shows an ad, feeds a second one through BannerAdLoadCallback.onAdLoaded
 * so the banner refreshes to it, and checks that release empties the container. The second runs
 * the refresh task by hand, once while the container is visible and once while it is gone. The
 * third shows with no ad set and expects render failure code 2001.
 */
package misadex.core.internal.common.base.banner.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.banner.view.BannerAdView;
import renbezo.core.internal.common.banner.impl.BannerAdLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class BannerAdImplTest {

    /**
     * Counts renders and shows, and keeps the last failure code from either a render failure or a
     * load failure. The fields are volatile, so a write made on another thread is seen by the
     * polling in await.
     */
    static class Events implements BannerAd.BannerInteractionListener, BannerAd.BannerLoadListener {
        volatile int rendered;
        volatile int shown;
        volatile int failCode;

        public void onAdClick() {
        }

        public void onAdShow() {
            shown++;
        }

        public void onAdDismiss() {
        }

        public void onRenderSuccess() {
            rendered++;
        }

        public void onRenderFail(int code, String msg) {
            failCode = code;
        }

        public void onAdLoadFailed(int code, String msg) {
            failCode = code;
        }

        public void onBannerAdLoadSuccess() {
        }
    }

    Activity activity;
    FrameLayout container;
    Events events = new Events();

    @Before
    public void setUp() {
        // The activity goes through its full lifecycle and the container becomes its content view,
        // so the banner views added to it are attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * Writes a real 4x4 ARGB PNG under the given name so the banner has a decodable image. The
     * quality argument of 100 has no effect for PNG, which is lossless.
     */
    private File image(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds an ad with three shows allowed and a 30000 ms refresh interval; the first test
     * expects remainingShows to equal this 3 right after the first show.
     */
    private static BaseAdInfo ad(String summary) {
        BaseAdInfo ad = new BaseAdInfo();
        ad.templateType = "bannerA";
        ad.summary = summary;
        ad.circulationMaxTime = 3;
        ad.refreshInterval = 30_000L;
        return ad;
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms each time, so the wait is
     * roughly 5 s before the final assertTrue fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private String shownSummary() {
        return ((BannerAdView) container.getChildAt(0)).summaryText.getText().toString();
    }

    @Test
    public void bannerShowsRefreshesToTheNextAdAndReleases() throws Exception {
        BannerAdImpl helper = new BannerAdImpl();
        BaseAdInfo first = ad("first ad");
        // The first ad supplies its image as a local path, while the next ad supplies a file URI,
        // so the test covers both ways of supplying an image.
        first.imgLocalPath = image("first.png").getAbsolutePath();
        helper.adInfo = first;
        helper.showAd(activity, container, 0f, events);
        await(() -> events.rendered == 1 && events.shown == 1);
        assertEquals("first ad", shownSummary());
        assertEquals(3, helper.remainingShows);

        BaseAdInfo next = ad("next ad");
        next.assetImageUrl = Uri.fromFile(image("next.png")).toString();
        new BannerAdLoadCallback(helper).onAdLoaded(Collections.singletonList(next));
        await(() -> events.rendered == 2);
        // Advancing the main looper clock by one second runs any delayed posts, so the shown
        // summary text has switched to the next ad before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("next ad", shownSummary());
        assertEquals(next, helper.classicController.currentAdView.adInfo);

        helper.release();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void refreshAsksForAnAdWhileShownAndWaitsWhileHidden() throws Exception {
        BannerAdImpl helper = new BannerAdImpl();
        BaseAdInfo first = ad("first ad");
        first.imgLocalPath = image("first.png").getAbsolutePath();
        helper.adInfo = first;
        helper.loadListener = events;
        helper.showAd(activity, container, 0f, events);
        await(() -> events.shown == 1);

        // Running the task by hand takes the place of the refresh timer firing: one show is used
        // up (3 to 2), and the load listener then reports 2001.
        helper.task.run();

        assertEquals(2, helper.remainingShows);
        await(() -> events.failCode == 2001);

        container.setVisibility(View.GONE);
        // Removing pending callbacks first means hasCallbacks below can be true only if this run
        // posted the task again.
        helper.handler.removeCallbacks(helper.task);
        helper.task.run();
        // With the container gone, the run does not use up a show, and it reschedules itself
        // instead of asking for an ad.
        assertEquals(2, helper.remainingShows);
        assertTrue(helper.handler.hasCallbacks(helper.task));
    }

    @Test
    public void showWithoutAnAdReportsARenderFailure() {
        BannerAdImpl helper = new BannerAdImpl();
        helper.showAd(activity, container, 0f, events);
        // The failure is reported synchronously, so no await is needed before the check.
        assertEquals(2001, events.failCode);
    }
}
