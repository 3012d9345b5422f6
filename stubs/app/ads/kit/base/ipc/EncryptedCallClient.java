// Stand-in for the PPS kit encrypted remote-call client (same answers as the plain one).
package app.ads.kit.base.ipc;

import android.content.Context;

public class EncryptedCallClient extends RemoteCallClient {
    public EncryptedCallClient(Context context) {
        super(context);
    }

    public static EncryptedCallClient getInstance(Context context) {
        return new EncryptedCallClient(context);
    }
}
