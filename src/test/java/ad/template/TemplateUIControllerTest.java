/*
 * Takes a template ad from load through render and close, and opens a web page from its
 * controller. A shared results list logs "loaded" or the error code for load callbacks, and "show"
 * or "render" plus the code for interaction callbacks, so the asserts can compare whole sequences.
 * The create and close tasks are run directly with run(), which does their view work on the test
 * thread before the asserts.
 */
package ad.template;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.template.view.TemplateWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TemplateUIControllerTest {
    /**
     * Ordered log shared by the listeners of one test.
     */
    private final List<Object> results = new ArrayList<>();

    private TemplateAdImpl newHolder(Activity activity) {
        TemplateAdImpl holder = new TemplateAdImpl();
        holder.adListener = new TemplateAd.TemplateAdLoadListener() {
            @Override
            public void onAdLoaded() {
                results.add("loaded");
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                results.add(errorCode);
            }
        };
        // The container belongs to a live activity built in each test. The template view is added
        // to it on render and removed on close.
        holder.controller.container = new FrameLayout(activity);
        holder.controller.listener = new TemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {
                results.add("show");
            }

            @Override
            public void onAdRenderFailed(int errorCode, String errorMsg) {
                results.add("render " + errorCode);
            }
        };
        return holder;
    }

    @Test
    public void loadRenderAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateAdImpl holder = newHolder(activity);
        BaseAdInfo ad = new BaseAdInfo();
        ad.h5Template = "<html><body>ad</body></html>";
        // One ad means success, and that ad is kept on the holder. The empty list afterwards fails
        // with 2001, so the log reads loaded, 2001.
        new TemplateAdLoadCallback(holder).onAdsLoaded(Collections.singletonList(ad));
        new TemplateAdLoadCallback(holder).onAdsLoaded(Collections.<BaseAdInfo>emptyList());
        assertEquals(List.of("loaded", 2001), results);
        assertSame(ad, holder.adInfo);

        TemplateUIController controller = holder.controller;
        // The ad is set on the controller directly so the create task and the later close events
        // have one to work with.
        controller.adInfo = ad;
        // Rendering a non-empty h5Template makes a TemplateWebView the container's first child and
        // fires onAdShow, which is the third log entry.
        new TemplateViewCreateTask(controller, ad).run();
        assertTrue(controller.container.getChildAt(0) instanceof TemplateWebView);
        assertEquals("show", results.get(2));

        // Closing removes the view, clears templateView and records CLOSE after the VIEW recorded
        // at render.
        new ViewCloseTask(new TemplateViewListener(controller)).run();
        assertEquals(0, controller.container.getChildCount());
        assertNull(controller.templateView);
        assertEquals(List.of(AdEvent.VIEW, AdEvent.CLOSE), controller.feedbackStore.events);
    }

    @Test
    public void emptyTemplateFailsTheRenderWith3008() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateAdImpl holder = newHolder(activity);
        BaseAdInfo ad = new BaseAdInfo();
        holder.controller.adInfo = ad;
        // With h5Template left unset, the create task reports render failure 3008, adds no view
        // and logs no show.
        new TemplateViewCreateTask(holder.controller, ad).run();
        assertEquals(List.of("render 3008"), results);
        assertEquals(0, holder.controller.container.getChildCount());
    }

    @Test
    public void webPageOpensFromALiveActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateUIController controller = newHolder(activity).controller;
        controller.adInfo = new BaseAdInfo();
        // showWebActivity is static and takes the controller. The test expects WebViewActivity to
        // be started from the container's activity with the URL in the load_url extra.
        TemplateUIController.showWebActivity(controller, "https://example.org/page");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.org/page", started.getStringExtra("load_url"));
    }
}
