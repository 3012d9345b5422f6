/*
 * Holds process-wide update endpoints and the preference key names used for update downloads.
 * refreshUpdateUrl derives updateUrl from environment and useGlobalUrl, then derives selfUpdateUrl
 * from updateUrl.
 */
package sdk;

import android.text.TextUtils;

import market.core.Environment;
import market.util.base.base.StringHelper;

public class UpdateConfig {
    public final static class UpdateKeys {
        public static final String[] keys = {
                "update_download.package_name",
                "update_download.download_id",
                "update_download.version_code",
                "update_download.apk_url",
                "update_download.apk_hash",
                "update_download.diff_url",
                "update_download.diff_hash",
                "update_download.apk_path",
        };
    }

    public static volatile String updateUrl;
    public static String selfUpdateUrl;

    /**
     * Set once from the device region when the class loads.
     */
    public static volatile boolean useGlobalUrl = RegionUtils.isInternational();
    public static volatile Environment environment = Environment.PRODUCT;

    /**
     * Call again after changing useGlobalUrl or environment; neither URL follows those fields by
     * itself.
     */
    public static void refreshUpdateUrl() {
        if (TextUtils.isEmpty(null)) {
            // Global base URL when useGlobalUrl is true, otherwise the environment's regular base
            // URL.
            updateUrl = useGlobalUrl ? environment.globalBaseUrl : environment.baseUrl;
            // Built by appending "updateself" to the updateUrl just chosen.
            selfUpdateUrl = StringHelper.append(new StringBuilder(), updateUrl, "updateself");
        } else {
            selfUpdateUrl = "null/autoupdate/updateself";
        }
    }
}
