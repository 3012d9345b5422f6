// Stand-in for the mimo SDK's load error: the code and message of a MimoAdError.
package app.ads.mimo.sdk.core.common.error;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(MimoAdError error) {
        code = error.ERROR_CODE;
        message = error.ERROR_MSG;
    }
}
