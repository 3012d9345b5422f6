// Stand-in for the PPS kit adapter from a remote-call answer to a message-notify callback.
package app.ads.kit.base.notify;

import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;
import com.huawei.openalliance.ad.msgnotify.NotifyCallback;

public class NotifyCallbackAdapter implements RemoteCallResultCallback<String> {
    public NotifyCallbackAdapter(NotifyCallback callback) {
    }

    @Override
    public void onRemoteCallResult(String method, CallResult<String> result) {
    }
}
