/*
 * Turns a map of linked-ad choices into a LinkedAdConfig when the action is built, then opens the
 * ad's detail page in InnerPPSActivity when handleAction runs. The constructor fills config, and
 * innerAction copies config, sdkVersion, needAppDownload and needNewTask into the launch intent.
 * Before starting the activity it stores a GlobalShareData in GlobalShareDataHolder. A null
 * record, an empty detail URL or failed switch and context checks fall back to defaultAction
 * instead.
 */
package ads.inner.linkedwebaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.activity.InnerPPSActivity;
import com.huawei.openalliance.ad.ppskit.beans.metadata.GlobalShareData;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.inter.data.AppInfo;

import java.util.Map;

import app.ads.sdk.kit.ads.utils.ContextChecker;
import app.ads.sdk.kit.ads.utils.CollectionUtils;
import app.ads.sdk.kit.ads.utils.JsonUtils;
import app.ads.sdk.kit.ads.utils.NumberParser;
import ad.content.cache.BaseAction;
import ad.content.cache.LinkedAdConfig;
import ad.content.cache.Logger;
import ad.content.cache.SwitchChecker;
import app.ads.sdk.kit.ads.GlobalShareDataHolder;
import app.core.util.PpsKitUtils;

public class InnerWebAction extends BaseAction {

    public String sdkVersion;

    public boolean needAppDownload;

    /**
     * Created before the constructor's early return, so innerAction always has a config to attach,
     * even if no choices were given.
     */
    public LinkedAdConfig config;

    /**
     * The constructor sets this to false. When it is true, the new-task extra and intent flags are
     * applied even from an Activity context.
     */
    public boolean needNewTask;

    public InnerWebAction(Context context, ContentRecord contentRecord,
                          boolean needAppDownload, String sdkVersion,
                          Map<String, String> hwChoices) {
        super(context, contentRecord);
        this.config = new LinkedAdConfig();
        this.needNewTask = false;
        this.sdkVersion = sdkVersion;
        this.needAppDownload = needAppDownload;
        Logger.i("InnerWebAction", "buildLinkedAdConfig");
        String strMode;
        String showId;
        String backToAd;
        String videoProgress;
        String muteState;
        // A null or empty map leaves config as newly constructed, while sdkVersion and
        // needAppDownload have already been stored above.
        if (hwChoices == null || hwChoices.isEmpty()) {
            return;
        }
        // read the linked ad options; defaults only apply from API 24 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            strMode =
                    hwChoices.getOrDefault("linked_custom_linked_video_mode",
                            String.valueOf(0));
            showId = hwChoices.getOrDefault("linked_custom_show_id", String.valueOf(0));
            backToAd =
                    hwChoices.getOrDefault("linked_custom_return_ad_direct", "false");
            videoProgress = hwChoices.getOrDefault("linked_custom_video_progress", null);
            muteState = hwChoices.getOrDefault("linked_custom_mute_state", "n");
        } else {
            // Below API 24, absent keys give null here, unlike the string defaults used in the
            // branch above.
            strMode = hwChoices.get("linked_custom_linked_video_mode");
            showId = hwChoices.get("linked_custom_show_id");
            backToAd = hwChoices.get("linked_custom_return_ad_direct");
            videoProgress = hwChoices.get("linked_custom_video_progress");
            muteState = hwChoices.get("linked_custom_mute_state");
        }
        // A null parse result sets video mode 0; for example "2" gives mode 2.
        Integer videoMode = NumberParser.parseInteger(strMode);
        if (null != videoMode) {
            this.config.setVideoMode(videoMode);
        } else {
            this.config.setVideoMode(0);
        }
        // Can be null below API 24 when the key is absent.
        this.config.showId = showId;
        // Progress has no default even on API 24+, so a null parse result gives progress 0.
        Integer videoProgre = NumberParser.parseInteger(videoProgress);
        if (null != videoProgre) {
            this.config.progress = videoProgre;
            Logger.d("InnerWebAction", "set progress from native view " + videoProgre);
        } else {
            this.config.progress = 0;
        }
        this.config.muteState = muteState;
        // The comparison is case-sensitive and null-tolerant: "TRUE", "1" or a missing key all
        // give false.
        this.config.setReturnAdDirect("true".equals(backToAd));
    }

    @Override
    public boolean handleAction() {
        if (null == record) {
            return defaultAction();
        }
        Logger.d("InnerWebAction", "handle inner web action");
        if (TextUtils.isEmpty(record.detailUrl_)) {
            Logger.d("InnerWebAction", "detail url is null");
            return defaultAction();
        }
        return innerAction();
    }

    /**
     * Opens the detail page in the inner PPS activity; a failed start is only logged.
     */
    private boolean innerAction() {
        ContentRecord contentRecord = this.record;
        // Falls back only when both checks fail; passing either one proceeds to the launch.
        if (!SwitchChecker.isEnabled(contentRecord.ctrlSwitchs) && !ContextChecker.check(context)) {
            return defaultAction();
        }
        // Set before the try block, so it stays "web" even if the start throws.
        actionType = "web";
        Context context = this.context;
        try {
            Intent intent = new Intent(context, InnerPPSActivity.class);
            GlobalShareData shareData = new GlobalShareData(contentRecord.contentId_, sdkVersion,
                    contentRecord.appPkgName, false);
            intent.putExtra("content_id", contentRecord.contentId_);
            intent.putExtra("sdk_version", sdkVersion);
            intent.putExtra("caller_package_name", contentRecord.appPkgName);
            intent.putExtra("need_app_download", this.needAppDownload);
            intent.putExtra("request_id", contentRecord.requestId);
            intent.putExtra("show_id", contentRecord.showId);
            intent.putExtra("custom_data_key", contentRecord.customData);
            intent.putExtra("user_id_key", contentRecord.userId);
            // The extra is true in three cases, but the flags below are added in only two of them:
            // isInHmsTaskStack alone sets the extra without the flags.
            intent.putExtra("add_flag_activity_new_task",
                    contentRecord.isInHmsTaskStack || !(context instanceof Activity) || this.needNewTask);
            if (!(context instanceof Activity) || this.needNewTask) {
                intent.addFlags(268959744);
            }
            AppInfo appInfo = contentRecord.鼕爩簾();
            if (appInfo != null) {
                intent.putExtra("unique_id", appInfo.getUniqueId());
            }
            PpsKitUtils.putLinkedAdConfig(intent, this.config);
            // The whole record is serialized to JSON only when xRInfoList has entries.
            if (!CollectionUtils.isEmpty(contentRecord.xRInfoList)) {
                intent.putExtra("contentRecord", JsonUtils.toJson(contentRecord));
            }
            // Only splash type 1 is forwarded; any other value leaves the extra out.
            if (1 == contentRecord.splashType) {
                intent.putExtra("splash_type", 1);
            }
            // Stored before the start call, so the share data is in the holder when the activity
            // is launched.
            GlobalShareDataHolder.setShareData(shareData);
            // A non-Activity context uses a plain start; an Activity context uses request code 1
            // so the result returns to that activity.
            if (!(context instanceof Activity)) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, 1);
            }
        } catch (Throwable e) {
            // Any Throwable, including a failed start, is logged and not rethrown.
            Logger.logException(3, e);
            Logger.e("ActivityStarter", "startAdActivity error, %s",
                    e.getClass().getSimpleName());
        }
        // Once the checks pass, the method returns true whether or not the activity started.
        return true;
    }
}
