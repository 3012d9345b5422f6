/*
 * Decides whether a clicked AR ad can open its AR screen, and launches that screen or hands off to
 * the inherited fallback. handleAction runs a fixed sequence of checks: the content record, the XR
 * kit feature, metadata with XR entries, the AR engine's name and version, and unzipped content on
 * disk for each entry. Each failed check reports its own event code through the marker, logs, and
 * returns fallback(). findMatchingFile is the disk lookup that the content check uses.
 */
package ad.content.cache.ads.content.linkedwebaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.featurelayer.sharedfeature.xrkit.sdk.remoteloader.XrKitFeatureFactory;
import com.huawei.openalliance.ad.ppskit.activity.InnerPPSArActivity;
import com.huawei.openalliance.ad.ppskit.beans.metadata.GlobalShareData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.ImageInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.XRInfo;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import ad.content.cache.ads.content.utils.ArEngineInfo;
import ad.content.cache.ads.content.utils.CollectionUtils;
import ad.content.cache.ads.content.utils.StringUtils;
import ad.content.cache.BaseAction;
import ad.content.cache.ads.content.matcher.FileNameMatcher;
import ad.content.cache.Logger;
import ad.content.cache.ThirdPartyReportMarker;
import ad.content.cache.ArEventReporterImpl;
import ad.content.cache.ads.content.AdCacheManager;
import ad.content.cache.ShareDataHelper;

/**
 * Action inherited from {@link BaseAction} that opens the AR activity after an AR ad is clicked.
 */
public class OpenArAction extends BaseAction {

    /**
     * Sent to the AR activity both as the "sdk_version" extra and inside the shared data object.
     */
    public String sdkVersion;

    /**
     * Passed through unchanged as the "need_app_download" extra.
     */
    public boolean needAppDownload;

    /**
     * Only the "arLinkedParams" entry is read, and it is forwarded only when it is non-empty.
     */
    public Map<String, String> linkedParams;

    /**
     * Public and typed as the interface, so it can be reassigned even though handleAction casts
     * it.
     */
    public ThirdPartyReportMarker marker;

    /**
     * The marker is always created as ArEventReporterImpl, and the casts in handleAction rely on that
     * unless the public field is reassigned.
     */
    public OpenArAction(Context context, ContentRecord contentRecord,
        boolean needAppDownload, String sdkVersion, Map<String, String> linkedParams) {
        super(context, contentRecord);
        this.sdkVersion = sdkVersion;
        this.needAppDownload = needAppDownload;
        marker = new ArEventReporterImpl(context);
        this.linkedParams = linkedParams;
    }

    /**
     * Returns true only when the launch call completes without throwing. Every other path returns
     * the inherited fallback() result after a report and a log line, so the same click always
     * produces one outcome.
     */
    @Override
    public boolean handleAction() {
        // The report runs before the early return, so contentRecord is passed to the reporter
        // while it is still null.
        if (contentRecord == null) {
            ((ArEventReporterImpl) marker).reportEvent(context.getPackageName(), contentRecord, "contentNull");

            Logger.i("OpenArAction", "contentRecord is null");
            return fallback();
        }

        // Any Throwable raised by the kit check, including linkage errors, is treated the same as
        // the kit being absent and uses the same "xrKitNoExist" code.
        try {
            if (!XrKitFeatureFactory.isXrKitExist(context)) {
                ((ArEventReporterImpl) marker).reportEvent(context.getPackageName(), contentRecord, "xrKitNoExist");

                Logger.i("OpenArAction", "Xr kit IS NOT EXIST");
                return fallback();
            }
        } catch (Throwable e) {
            ((ArEventReporterImpl) marker).reportEvent(context.getPackageName(), contentRecord, "xrKitNoExist");

            Logger.i("OpenArAction", "XrKitFeatureFactory IS NOT EXIST");
            return fallback();
        }

        MetaData metaData = contentRecord.蠶爩竈糴鬚籲鬚();

        if (metaData == null) {
            ((ArEventReporterImpl) marker).reportEvent(context.getPackageName(), contentRecord, "metaDataNull");

            Logger.i("OpenArAction", "metaData is null");
            return fallback();
        }

        List<XRInfo> xrInfos = metaData.xRInfo;
        if (CollectionUtils.isListEmpty(xrInfos)) {
            ((ArEventReporterImpl) marker).reportEvent(context.getPackageName(), contentRecord, "xrInfosNull");

            Logger.i("OpenArAction", "xrInfos is null");
            return fallback();
        }

        // Both the engine's name and its version must be non-empty; if either one is missing, the
        // launch is refused.
        final String arSdkName = ArEngineInfo.getSdkName(context);
        String arSdkVersion = ArEngineInfo.getSdkVersion(context);

        if (StringUtils.isEmpty(arSdkName) || StringUtils.isEmpty(arSdkVersion)) {
            ((ArEventReporterImpl) marker).reportEvent(context.getPackageName(), contentRecord, "arEngineorXrKitNoExist");

            Logger.d("OpenArAction", "arEngine or xrKit not exist");
            return fallback();
        }

        // Every XR entry must have its unzipped content ready; the first missing one stops the check.
        boolean hasArContent = false;
        for (XRInfo arInfo : xrInfos) {
            // The flag is reset for each entry, so after the loop it describes the entry where the
            // loop stopped. An entry whose xrFile is null leaves the flag false and ends the loop.
            hasArContent = false;
            ImageInfo imageInfo = arInfo.xrFile;

            if (imageInfo != null) {
                // The expected path is the canonical "ar" directory, then a separator, then
                // "arzip" with the zip name appended directly and no separator. For a zip name Z,
                // that gives <ar dir>/arzipZ.
                File cacheUnzipDir = ShareDataHelper.getDir(context, "ar");

                String unzipFileDir;
                try {
                    String xrUrl = imageInfo.url;

                    StringBuilder fileDir = new StringBuilder();
                    fileDir.append(cacheUnzipDir.getCanonicalPath())
                        .append(File.separator)
                        .append("arzip");
                    fileDir.append(StringUtils.getZipName(xrUrl));

                    unzipFileDir = fileDir.toString();

                    File zipFile = new File(unzipFileDir);
                    if (!zipFile.exists() || !zipFile.isDirectory()) {
                        Logger.d("OpenArAction", "unzip file not exist or is not directory");
                        // Leaves hasArContent false, so the break below the catch ends the loop
                        // and the method falls back with "arContentNoPrepared".
                        break;
                    }

                    File[] allFileList = zipFile.listFiles();
                    // An existing but empty directory counts as unprepared, the same as a missing
                    // one.
                    if (CollectionUtils.isArrayEmpty(allFileList)) {
                        Logger.d("OpenArAction", "unzip file dir is empty");
                        break;
                    }

                    // The entry counts as ready only when a file inside the directory matches its
                    // mfn rule.
                    String part = findMatchingFile(arInfo, unzipFileDir);
                    if (!TextUtils.isEmpty(part)) {
                        hasArContent = true;
                    }
                } catch (IOException exception) {
                    // Both catch blocks leave the flag false, so an I/O or other error while
                    // resolving paths also ends in the fallback.
                    Logger.d("OpenArAction", "IOException ar content is not prepared:"
                        + exception.getClass().getSimpleName());
                } catch (Exception exception) {
                    Logger.d("OpenArAction", "Exception ar content is not prepared:"
                        + exception.getClass().getSimpleName());
                }
            }

            if (!hasArContent) {
                break;
            }
        }

        if (!hasArContent) {
            ((ArEventReporterImpl) marker).reportEvent(context.getPackageName(), contentRecord, "arContentNoPrepared");

            Logger.d("OpenArAction", "ar content is not prepared");
            return fallback();
        }

        Logger.d("OpenArAction", "handle AR Activity action");
        // This is set before the launch attempt, so it stays "arDetail" even when the launch fails
        // and fallback() runs.
        this.detailType = "arDetail";
        try {
            Intent intent = new Intent(context, InnerPPSArActivity.class);
            GlobalShareData shareData = new GlobalShareData(contentRecord.contentId_, sdkVersion,
                contentRecord.appPkgName, false);
            intent.putExtra("content_id", contentRecord.contentId_);
            intent.putExtra("sdk_version", sdkVersion);
            intent.putExtra("caller_package_name", contentRecord.appPkgName);
            intent.putExtra("need_app_download", needAppDownload);
            intent.putExtra("request_id", contentRecord.requestId);
            intent.putExtra("show_id", contentRecord.showId);
            intent.putExtra("custom_data_key", contentRecord.customData);
            intent.putExtra("user_id_key", contentRecord.userId);
            // True when the record sits in its own task stack or the context is not an Activity,
            // so the started activity learns how it was launched.
            intent.putExtra("add_flag_activity_new_task",
                contentRecord.isInHmsTaskStack || !(context instanceof Activity));
            if (linkedParams != null && !linkedParams.isEmpty()) {
                String arLinkedParams = linkedParams.get("arLinkedParams");
                if (!StringUtils.isEmpty(arLinkedParams)) {
                    intent.putExtra("arLinkedParams", arLinkedParams);
                }
            }
            // Only the value 1 is forwarded; other splash types add no extra.
            if (1 == contentRecord.splashType) {
                intent.putExtra("splash_type", 1);
            }
            // The shared data is registered before the launch call, so it is already in place when
            // the activity starts.
            AdCacheManager.setShareData(shareData);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity. Activities instead start it for a result with request code 1.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, 1);
            }
        } catch (Throwable e) {
            // Any launch failure, such as a missing activity declaration, is logged and turned
            // into the fallback rather than being thrown to the caller.
            Logger.logThrowable(3, e);
            Logger.logFormatted("ActivityStarter", "startArActivity error, %s", e.getClass().getSimpleName());
            return fallback();
        }
        return true;
    }

    /**
     * Find matched file in the directory according to filter rules.
     *
     * @param xrInfo Contains the mfn used to pick the file.
     * @param unzipFileDir The directory to find file.
     * @return Returns the canonical path of the first file accepted by {@link FileNameMatcher} if mfn is empty,
     *         otherwise of the file named mfn; null if none matches or the directory cannot be listed.
     * @throws IOException if a canonical path cannot be resolved.
     */
    public final String findMatchingFile(final XRInfo xrInfo, final String unzipFileDir) throws IOException {
        // The normalized mfn picks the mode. When it is empty, the first file that FileNameMatcher
        // accepts wins. Otherwise only an exact, case-sensitive name match counts: an mfn that
        // normalizes to "a.b" matches only a file named "a.b".
        String match = StringUtils.normalizeName(xrInfo.mfn);
        File zipFile = new File(unzipFileDir);
        // File.listFiles returns null when the path is not a directory or cannot be read. It also
        // gives no order guarantee, so when several files qualify, which one is returned is not
        // defined.
        File[] allFileList = zipFile.listFiles();
        if (allFileList == null) {
            return null;
        }

        if (StringUtils.isEmpty(match)) {
            for (File curFile : allFileList) {
                if (FileNameMatcher.matches(curFile.getName())) {
                    return curFile.getCanonicalPath();
                }
            }
        } else {
            for (File curFile : allFileList) {
                if (curFile.getName().equals(match)) {
                    return curFile.getCanonicalPath();
                }
            }
        }

        return null;
    }
}
