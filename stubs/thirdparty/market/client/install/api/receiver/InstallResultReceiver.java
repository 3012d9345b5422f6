// Stand-in for the market client's install-result receiver: for its app id, an "errorCode" extra of 0 means installed, any other code a failed install.
package thirdparty.market.client.install.api.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ad.sdk.internal.core.download.AdDownloadListener;

public class InstallResultReceiver extends BroadcastReceiver {
    private final String appId;
    public AdDownloadListener listener;

    public InstallResultReceiver(String appId) {
        this.appId = appId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !appId.equals(intent.getStringExtra("packageName"))) {
            return;
        }
        int code = intent.getIntExtra("errorCode", 0);
        if (code == 0) {
            listener.onInstallSuccess();
        } else {
            listener.onInstallFailed(code);
        }
    }
}
