/*
 * Renders classic and template banners into a container of a live activity. It checks their views,
 * their click and render callbacks, the privacy page link, the position after a switch and the
 * recorded touch. A recording listener counts renders and clicks and keeps the last failure code.
 * Rendering completes asynchronously, so tests poll with await, which idles the main looper
 * between short sleeps. Each banner is wired by hand: the controller gets the container, listener
 * and ad, the view gets the controller as its view listener, and setting or binding the ad starts
 * the render.
 */
package app.banner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import misadex.core.internal.common.base.banner.impl.ClassicBannerController;
import misadex.core.internal.common.base.banner.impl.TemplateBannerController;
import misadex.core.internal.common.base.storage.Store;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {

    /**
     * Records banner callbacks. The fields are volatile so the polling loop in await sees updates
     * made on other threads.
     */
    static class Events implements BannerAd.BannerInteractionListener {
        volatile int rendered;
        volatile int clicks;
        volatile int failCode;

        public void onAdClick() {
            clicks++;
        }

        public void onAdShow() {
        }

        public void onAdDismiss() {
        }

        public void onRenderSuccess() {
            rendered++;
        }

        /**
         * Only the code is kept, and a later failure overwrites an earlier one, so tests reset it
         * to 0 before checking for a new failure.
         */
        public void onRenderFail(int code, String msg) {
            failCode = code;
        }
    }

    Activity activity;
    FrameLayout container;
    /**
     * One listener per test object, so its counts add up over every banner a test creates.
     */
    Events events = new Events();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The container is attached to the activity's content so the banners get laid out and
        // measured.
        activity.setContentView(container);
    }

    /**
     * Writes a 4x4 PNG into the cache dir and returns its path, giving the banner a real local
     * image to decode. Each call overwrites the same ad.png.
     */
    static String image(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, so a condition
     * gets about five seconds. The final assert fails the test if the condition still does not
     * hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private BannerAdView classicBanner(String templateType, String imagePath) {
        // Each controller gets its own Store named mimosdk_adfeedback.
        ClassicBannerController controller = new ClassicBannerController(activity, new Store<>(activity, "mimosdk_adfeedback"));
        controller.container = container;
        controller.currentListener = events;
        BaseAdInfo ad = new BaseAdInfo();
        ad.templateType = templateType;
        ad.summary = "Fresh fruit daily";
        ad.adMark = "广告";
        ad.bannerText = "立即下载";
        ad.imgLocalPath = imagePath;
        controller.adInfo = ad;
        BannerAdView view = new BannerAdView(activity);
        view.setViewListener(controller);
        // The ad is set last, once the view has its controller, and callers then wait for the
        // render to report through the listener.
        view.setAdInfo(ad);
        return view;
    }

    @Test
    public void classicBannerShowsItsTemplateViewsAndReportsClicks() throws Exception {
        BannerAdView view = classicBanner("bannerC", image(activity));
        // Rendering is asynchronous, so the test waits for exactly one render before reading the
        // views.
        await(() -> events.rendered == 1);

        assertSame(view, container.getChildAt(0));
        assertEquals("Fresh fruit daily", view.summaryText.getText().toString());
        assertEquals("立即下载", view.downloadText.getText().toString());
        // The flipper holds two children for a bannerC ad.
        assertEquals(2, view.flipper.getChildCount());
        // A click on the summary text counts as one ad click.
        view.summaryText.performClick();
        assertEquals(1, events.clicks);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerWithoutTemplateTypeUsesTheDefaultLayoutAndOneWithoutImageFails() throws Exception {
        // A null templateType still renders, using the default layout.
        BannerAdView view = classicBanner(null, image(activity));
        await(() -> events.rendered == 1);
        assertEquals("Fresh fruit daily", view.summaryText.getText().toString());

        // An empty image path fails with 3001 right away; no wait comes before this assert.
        classicBanner("bannerA", "");
        assertEquals(3001, events.failCode);

        // The failure code is reset so the next wait passes only on a new failure.
        events.failCode = 0;
        // A path to a file that does not exist fails later with the same 3001, and the render
        // count stays at the one earlier success.
        classicBanner("bannerA", new File(activity.getCacheDir(), "missing.png").getPath());
        await(() -> events.failCode == 3001);
        assertEquals(1, events.rendered);
    }

    /**
     * Builds a template banner for the given ad with a fresh image and waits until the render
     * count reaches 1. That suits only the first banner of a test.
     */
    private TemplateBannerAdView templateBanner(BaseAdInfo ad, boolean switchWithAnimation) throws Exception {
        TemplateBannerController controller = new TemplateBannerController(activity, new Store<>(activity, "mimosdk_adfeedback"));
        controller.container = container;
        controller.activity = activity;
        controller.currentListener = events;
        controller.switchWithAnimation = switchWithAnimation;
        ad.imgLocalPath = image(activity);
        controller.adInfo = ad;
        TemplateBannerAdView view = new TemplateBannerAdView(activity);
        view.setViewListener(controller);
        view.bind(activity, ad);
        await(() -> events.rendered == 1);
        return view;
    }

    @Test
    public void templateBannerShowsItsFiveElementsAndOpensThePrivacyPage() throws Exception {
        BaseAdInfo ad = new BaseAdInfo();
        ad.templateType = "TEMPLATE_2";
        ad.useAppElements = true;
        ad.summary = "Puzzle game";
        ad.appName = "Game";
        ad.appDeveloper = "Studio";
        ad.appVersion = "1.2";
        ad.appPrivacy = "https://example.com/privacy";
        TemplateBannerAdView view = templateBanner(ad, false);

        assertSame(view, container.getChildAt(0));
        assertEquals("Puzzle game", view.summaryView.getText().toString());
        assertEquals(2, view.viewFlipper.getChildCount());
        // The app elements row joins name, developer and version with " | ".
        assertEquals("Game | Studio | 1.2", view.fiveElementsView.infoText.getText().toString());
        // Clicking the privacy text opens WebViewActivity with the privacy URL in load_url.
        view.fiveElementsView.privacyText.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/privacy", page.getStringExtra("load_url"));
    }

    @Test
    public void switchWithoutACurrentBannerShowsTheNewOneInPlace() throws Exception {
        BaseAdInfo ad = new BaseAdInfo();
        ad.templateType = "TEMPLATE_1";
        // With no banner already showing, an animated switch leaves the new banner at translation
        // 0.
        assertEquals(0f, templateBanner(ad, true).getTranslationX(), 0f);

        BannerAdView classic = classicBanner("bannerA", image(activity));
        ((ClassicBannerController) classic.viewListener).switchWithAnimation = true;
        await(() -> events.rendered == 2);
        assertEquals(0f, classic.getTranslationX(), 0f);
    }

    @Test
    public void tapOnAClickableAreaRecordsTheTouchForTheClick() throws Exception {
        BaseAdInfo ad = new BaseAdInfo();
        ad.templateType = "TEMPLATE_1";
        TemplateBannerAdView view = templateBanner(ad, false);
        // Idling once more lets layout finish, so the view has a width before the touch position
        // is worked out from it.
        shadowOf(Looper.getMainLooper()).idle();
        int x = view.getWidth() / 2;
        // A down at time 0 and an up at time 50, both at the horizontal centre and 10 px from the
        // top, make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.clicks);
        // touchInfo keeps the up position and the view's width, so the click is reported along
        // with where it landed.
        assertEquals(x, view.touchInfo.upX);
        assertTrue(view.touchInfo.width > 0);
        assertEquals(view.getWidth(), view.touchInfo.width);
    }
}
