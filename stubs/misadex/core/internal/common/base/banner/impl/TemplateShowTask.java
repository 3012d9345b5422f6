// Stand-in joining the banner ad piece's name for its template-show step to the renbezo piece that does the work.
package misadex.core.internal.common.base.banner.impl;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import renbezo.core.internal.common.banner.impl.AdLogger;

public class TemplateShowTask extends AdLogger {
    public TemplateShowTask(DoubleRef ref, Activity activity, BaseAdInfo info) {
        super(ref, activity, info);
    }
}
