// Stand-in for the mimo SDK's load error: the code and message of a MimoAdError.
package renbezo.core.internal.common.utils.error;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

public class AdLoadError {
    public final int errorCode;
    public final String errorMsg;

    public AdLoadError(MimoAdError error) {
        errorCode = error.ERROR_CODE;
        errorMsg = error.ERROR_MSG;
    }
}
