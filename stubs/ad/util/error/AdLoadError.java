// Stand-in for the mimo SDK's load error: the code and message of a MimoAdError.
package ad.util.error;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

public class AdLoadError {
    public final int errorCode;
    public final String errorMessage;

    public AdLoadError(MimoAdError error) {
        errorCode = error.ERROR_CODE;
        errorMessage = error.ERROR_MSG;
    }
}
