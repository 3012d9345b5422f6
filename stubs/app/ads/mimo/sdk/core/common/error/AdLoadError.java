// Stand-in for the mimo SDK's load error under the name this package calls: ad.utils.error.AdLoadError holds the code and message.
package app.ads.mimo.sdk.core.common.error;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

public class AdLoadError extends ad.utils.error.AdLoadError {
    public AdLoadError(MimoAdError error) {
        super(error);
    }
}
