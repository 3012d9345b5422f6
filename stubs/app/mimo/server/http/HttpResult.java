// Stand-in for the mimo SDK's HTTP result: status code and body.
package app.mimo.server.http;

public class HttpResult {
    public final int code;
    public final String body;

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
