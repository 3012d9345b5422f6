/*
 * Exercises the network caller against a local HTTP server. One test builds a request from a URL,
 * extra queries, method, body, content type and headers, then checks what arrived and what came
 * back. The other targets a closed port and expects the failure to be stored on the response. The
 * server handler writes the method, URI and X-Caller header into seen as one string for a single
 * comparison.
 */
package ad.content.cache.net.http.caller.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dormevo.camera.palette.TestServer;
import com.huawei.openalliance.ad.ppskit.net.http.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NetworkKitCallerTest {
    private TestServer server;
    private String seen;

    @Before
    public void setUp() throws Exception {
        server = new TestServer(exchange -> {
            seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("X-Caller");
            TestServer.reply(exchange, 200, "{\"ok\":1}");
        });
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void requestIsBuiltFromPartsAndTheBodyIsRead() {
        RequestParams params = new RequestParams();
        params.url = server.url("/sdk/config?a=1");
        // The extra query b=2 is expected to be joined with & because the URL already carries
        // ?a=1.
        params.extraQueries = Collections.singletonList("b=2");
        params.httpMethod = "POST";
        params.body = "{}".getBytes(StandardCharsets.UTF_8);
        params.contentType = "application/json";
        params.headers = new RequestHeaders();
        params.headers.headerMap.put("X-Caller", "test");

        Response response = new NetworkKitCaller(RuntimeEnvironment.getApplication()).execute(new RequestOptions(), params);

        assertEquals("POST /sdk/config?a=1&b=2 test", seen);
        // The status code and the body text are read from the response fields the caller fills.
        assertEquals(200, response.蠶鱅鼕);
        assertEquals("{\"ok\":1}", response.鬚鬚鷙貜籲);
    }

    @Test
    public void unreachableServerIsRecordedOnTheResponse() {
        RequestParams params = new RequestParams();
        // useFullUrl makes the caller take fullUrl as the address; port 1 on loopback refuses the
        // connection, and the test expects the exception to be stored rather than thrown.
        params.urlConfig.useFullUrl = true;
        params.urlConfig.fullUrl = "http://127.0.0.1:1/none";

        Response response = new NetworkKitCaller(RuntimeEnvironment.getApplication()).execute(new RequestOptions(), params);

        assertNotNull(response.exception);
    }
}
