// Stand-in for the Xiaomi mimo ad SDK: the ad bean; it holds the fields the ad server would fill.
package com.miui.zeus.mimo.sdk.server.api;

import android.app.Activity;

import org.json.JSONArray;

import com.google.gson.Gson;

import java.util.Map;

public class BaseAdInfo {
    public long id;
    public String upId;
    public String packageName;
    public String templateType;
    public String summary;
    public String adMark;
    public String bannerText;
    public String actionUrl;
    public String assetImageUrl;
    public String imgLocalPath;
    public String appName;
    public String appDeveloper;
    public String appVersion;
    public String appPrivacy;
    public String appPermission;
    public boolean useAppElements;
    public int circulationMaxTime;
    public long refreshInterval;
    public transient JSONArray dspWeight;
    public boolean videoAd;
    public String videoUrl;
    public String videoLocalPath;
    public String iconUrl;
    public String iconLocalPath;
    public String h5Template;
    public long downloadStartTime;
    public Map<String, String> appScreenshotsLocalPath;

    public long getId() {
        return id;
    }

    public String getUpId() {
        return upId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getSummary() {
        return summary;
    }

    public String getAdMark() {
        return adMark;
    }

    public CharSequence getAdMarkSpannable() {
        return adMark;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getAssetImageUrl() {
        return assetImageUrl;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String path) {
        imgLocalPath = path;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPrivacy() {
        return appPrivacy;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public boolean isUseAppElements() {
        return useAppElements;
    }

    public int getCirculationMaxTime() {
        return circulationMaxTime;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public JSONArray getDspWeight() {
        return dspWeight;
    }

    public void setLaunchActivity(Activity activity) {
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public void setVideoLocalPath(String path) {
        videoLocalPath = path;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconLocalPath(String path) {
        iconLocalPath = path;
    }

    public String getH5Template() {
        return h5Template;
    }

    public void setDownloadStartTime(long time) {
        downloadStartTime = time;
    }

    public void setAppScreenshotsLocalPath(Map<String, String> paths) {
        appScreenshotsLocalPath = paths;
    }

    /** A copy made through Gson; the transient fields are not copied. */
    public BaseAdInfo cloneByJson() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), BaseAdInfo.class);
    }
}
