/*
 * Drives the feedback form end to end against a local AppServer. Each test fills the content and
 * contact fields and taps submit. It then checks the latest toast, whether the activity is
 * finishing and how many feedback records the server holds. The send runs off the main thread, so
 * the tests poll with waitFor, or sleep and then idle the looper, before asserting.
 */
package com.dormevo.camera.palette.ui.mine;

import android.os.Looper;
import android.widget.EditText;

import com.dormevo.camera.palette.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;

import static com.dormevo.camera.palette.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    /**
     * Builds a fully set-up activity and taps submit without waiting, so callers must wait for the
     * asynchronous result themselves.
     */
    private static FeedbackActivity fill(String content, String contact) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_contact)).setText(contact);
        activity.findViewById(R.id.tv_commit).performClick();
        return activity;
    }

    @Test
    public void sentFeedbackIsStoredByTheServerAndClosesTheForm() throws Exception {
        // The test compares a change in the count, so records left on the server by other tests do
        // not matter.
        int before = server.feedback().size();
        // The spaces around the content show that the app trims it, because the stored value below
        // has none.
        FeedbackActivity activity = fill("  拼图保存后找不到图片  ", "qq 12345");
        waitFor(activity::isFinishing);
        assertEquals(FeedbackActivity.SENT, ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = server.feedback();
        assertEquals(before + 1, stored.size());
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("拼图保存后找不到图片", last.get("content").getAsString());
        assertEquals("qq 12345", last.get("contactInformation").getAsString());
        // appSource and appVersion are not typed into the form, yet the stored record must carry
        // them.
        assertEquals("tsxj", last.get("appSource").getAsString());
        assertEquals("1.0", last.get("appVersion").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefusedAndNothingIsSent() throws Exception {
        int before = server.feedback().size();
        FeedbackActivity activity = fill("   ", "qq 12345");
        // No toast change or record is awaited here, so a fixed pause lets any stray request
        // arrive before the counts are compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.feedback().size());
    }

    @Test
    public void serverFailureKeepsTheFormOpen() throws Exception {
        // Points the app's requests at an address that cannot answer, so the send fails, the
        // failure toast appears and the form stays open.
        System.setProperty(AppServer.URL_PROPERTY, "http://127.0.0.1:9/");
        try {
            FeedbackActivity activity = fill("闪退", "");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("提交失败，请稍后重试", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        } finally {
            // Placed in finally so it runs even when an assertion above fails.
            AppServer.start();
        }
    }
}
