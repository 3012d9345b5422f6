// Stand-in for the mimo SDK's load error under the name this package calls: ad.sdk.core.base.internal.common.error.AdLoadError holds the code and message.
package sdk.core.internal.base.module.common.impl;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

public class AdLoadError extends ad.sdk.core.base.internal.common.error.AdLoadError {
    public AdLoadError(MimoAdError error) {
        super(error);
    }
}
