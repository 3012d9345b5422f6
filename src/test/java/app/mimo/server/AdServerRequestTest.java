/*
 * Runs AdServerRequest against a local TestServer. The server decodes the form-encoded request
 * body into the received map and replies with a chosen status and body. One test checks the
 * request fields sent and the count parsed from the reply. The other checks that a 500 status and
 * an empty 200 reply both give an EXCEPTION error with no data.
 */
package app.mimo.server;

import com.dormevo.camera.palette.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.mimo.server.http.AdResponse;
import app.mimo.server.model.AdImpression;
import app.mimo.server.model.AdSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdServerRequestTest {
    private TestServer server;
    /**
     * The map is filled by the server handler and never cleared, so values from earlier requests
     * stay in it.
     */
    private final Map<String, String> received = new HashMap<>();

    /**
     * Closes any earlier server before starting a new one, so the loop in the error test keeps
     * only one running. Each pair is split at the first '=' only, so a value containing '=' stays
     * whole. Example: "upId=tag-1&v=2.1" gives upId to tag-1 and v to 2.1.
     */
    private String serve(int code, String reply) throws Exception {
        if (server != null) server.close();
        server = new TestServer(exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                received.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            TestServer.reply(exchange, code, reply);
        });
        return server.url("/ad");
    }

    /**
     * Runs even when an assertion fails, closing the last server started by serve.
     */
    @After
    public void stop() {
        if (server != null) {
            server.close();
        }
    }

    private static AdSlot slot() {
        AdSlot slot = new AdSlot();
        slot.tagId = "tag-1";
        slot.adsCount = 1;
        return slot;
    }

    @Test
    public void buildsSignsAndParsesTheReply() throws Exception {
        String url = serve(200, "{\"count\":2}");
        AdResponse<AdImpression> response = new AdServerRequest(url).request(RuntimeEnvironment.getApplication(), slot());
        assertNull(response.error);
        assertEquals(2, response.data.count);
        assertEquals("tag-1", received.get("upId"));
        assertEquals("2.1", received.get("v"));
        assertEquals("fake_app_key", received.get("appKey"));
        // The nonce changes per request, so only the sign's length of 32 characters is checked,
        // not its value.
        assertEquals(32, received.get("sign").length());
        assertTrue(received.get("nonce").length() > 0);
        assertTrue(received.get("clientInfo").contains("\"tagId\":\"tag-1\""));
    }

    @Test
    public void errorReplyAndEmptyOkReplyGiveAnExceptionResponse() throws Exception {
        // Both statuses send an empty body: 500 covers an error status, 200 covers an OK reply
        // with nothing to parse.
        for (int code : new int[]{500, 200}) {
            String url = serve(code, "");
            AdResponse<AdImpression> response = new AdServerRequest(url).request(RuntimeEnvironment.getApplication(), slot());
            assertNull(response.data);
            assertEquals("EXCEPTION", response.error.name());
        }
    }
}
