// Stand-in for the mimo SDK's ad-server reply: the parsed data or the error.
package app.mimo.server.http;

import com.miui.zeus.mimo.sdk.server.http.Error;

public class AdResponse<T> {
    public T data;
    public Error error;

    public AdResponse(Error error) {
        this.error = error;
    }
}
