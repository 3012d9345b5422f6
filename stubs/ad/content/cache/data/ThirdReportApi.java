// Stand-in for the PPS kit app-config request builder: the request, its headers and the config API.
package ad.content.cache.data;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.server.AppConfigReq;

import java.util.HashMap;
import java.util.Map;

import ad.content.cache.ConfigApi;
import ad.core.content.cache.core.SdkInfo;

public class ThirdReportApi {
    private static ThirdReportApi instance;
    public final Object configStore;

    private ThirdReportApi(Context context) {
        this.configStore = AppConfigDao.getInstance(context);
    }

    public static synchronized Object getInstance(Context context) {
        if (instance == null) {
            instance = new ThirdReportApi(context);
        }
        return instance;
    }

    public AppConfigReq createAppConfigReq(String app, String sdkVersion, SdkInfo info) {
        AppConfigReq req = new AppConfigReq();
        req.appPkgName = app;
        req.sdkVersion = sdkVersion;
        req.slotId = info.packageName;
        req.sdkType = info.versionCode;
        req.uiEngineVer = info.appName;
        req.sha256 = info.signature;
        return req;
    }

    /** The config server is set by the system property ppskit.config.url (none by default). */
    public ConfigApi getConfigApi(String app) {
        return new ConfigApi(System.getProperty("ppskit.config.url"));
    }

    public Map<String, String> buildHeaders(AppConfigReq req, String kitVersion, String app, Object extra) {
        Map<String, String> headers = new HashMap<>();
        headers.put("sdkVersion", kitVersion);
        headers.put("callerPkg", app);
        return headers;
    }
}
