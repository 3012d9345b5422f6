// Stand-in for the mimo SDK's template-banner show step under the name the banner ad piece calls: renbezo's AdLogger does the work.
package misadex.core.internal.common.base.banner.impl;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import renbezo.core.internal.common.banner.impl.AdLogger;

public class TemplateShowTask extends AdLogger {
    public TemplateShowTask(DoubleRef ref, Activity activity, BaseAdInfo info) {
        super(ref, activity, info);
    }
}
