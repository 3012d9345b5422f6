// Stand-in for the mimo SDK's ad click handler: remembers the clicked ad and opens its action URL when something can show it.
package sdk.core.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

/**
 * Ignores the feedback store; handleClick keeps a BaseAdInfo and opens its action URL only if some
 * activity resolves it.
 */
public class AdDownloadHandler<T> {
    public final Context context;
    public BaseAdInfo adInfo;

    public AdDownloadHandler(Context context, Object feedbackStore) {
        this.context = context;
    }

    public boolean isClickable(T info, ClickAreaType type) {
        return info != null && type != null;
    }

    public void handleClick(T info, ClickAreaType type) {
        if (!(info instanceof BaseAdInfo)) {
            return;
        }
        adInfo = (BaseAdInfo) info;
        String url = adInfo.getActionUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }
}
