/*
 * Static helpers for an ad kit: they build JSON payloads and send them through the remote-call
 * clients, and they read device and ROM traits from system properties, reflection and the package
 * manager. Other helpers look up and cache the home country, check downloads and certificates, and
 * show permission dialogs. Shared static state is small: a lazily computed device type, the
 * application context and network config set by the init methods, and a receiver slot. initSdk
 * must run before initNetworkKit can use appContext; initSdk itself stores the context first and
 * then calls it.
 */
package app.core.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.huawei.android.app.PackageManagerEx;
import com.huawei.hms.ads.fy;
import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.ShareNetworkKit;
import com.huawei.openalliance.ad.download.app.AppDownloadTask;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;
import com.huawei.openalliance.ad.msgnotify.NotifyCallback;
import com.huawei.openalliance.ad.ppskit.activity.SafeIntent;
import com.huawei.openalliance.ad.ppskit.beans.inner.AnalysisEventReport;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.download.DownloadTask;
import com.huawei.openalliance.ad.ppskit.download.local.AppLocalDownloadTask;
import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;
import com.huawei.openalliance.ad.ppskit.inter.data.AppInfo;
import com.huawei.openalliance.ad.ppskit.msgnotify.PersistentMessageCenter;
import com.huawei.openalliance.adscore.R$id;
import com.huawei.openalliance.adscore.R$layout;
import com.huawei.openalliance.adscore.R$string;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.app.base.TaskSource;
import app.ads.kit.base.ads.AdLogger;
import app.ads.kit.base.ads.AlarmCanceler;
import app.ads.kit.base.ads.CommandHandlers;
import app.ads.kit.base.ads.CommandTask;
import app.ads.kit.base.ads.KitCallResult;
import app.ads.kit.base.ads.KitCallback;
import app.ads.kit.base.ads.KitClient;
import ad.content.cache.LinkedAdConfig;
import app.ads.kit.base.ads.NetworkConfig;
import app.ads.kit.base.ads.NetworkInitConfig;
import app.ads.kit.base.ads.PermissionLoader;
import app.ads.kit.base.ads.RemoteClient;
import app.ads.kit.base.ads.download.HttpConnection;
import app.ads.kit.base.ads.download.RedirectException;
import app.ads.kit.base.ads.download.base.AcceptClickListener;
import app.ads.kit.base.ads.download.base.PermissionAdapter;
import app.ads.kit.base.ads.download.base.PermissionDialogListener;
import app.ads.kit.base.ads.download.base.PermissionLoadCallback;
import app.ads.kit.base.ads.record.ContentRecordDao;
import app.ads.kit.base.ads.record.TemplateRecordDao;
import ad.content.cache.CommonUtils;
import app.ads.kit.base.ads.utils.DeviceChecker;
import app.ads.kit.base.ads.utils.JsonHelper;
import app.ads.kit.base.ads.utils.ProcessUtils;
import app.ads.kit.base.ads.utils.ReflectionUtils;
import app.ads.kit.base.ads.utils.StringUtils;
import app.ads.kit.base.ads.utils.TaskExecutor;
import app.ads.kit.base.ipc.EncryptedCallClient;
import app.ads.kit.base.ipc.RemoteCallClient;
import app.ads.kit.base.ipc.SyncCallClient;
import app.ads.kit.base.notify.NotifyCallbackAdapter;
import app.ads.kit.base.sdk.JsonUtil;
import app.ads.kit.base.sdk.SdkEnv;
import app.ads.util.base.common.HomeCountryPreferences;
import app.ads.util.base.util.base.base.MarketInfo;
import app.ads.util.base.util.base.base.MarketInfoProvider;
import app.ads.util.util.common.CertDecoder;
import app.ads.util.util.common.common.util.KitLog;
import app.ads.util.util.util.ServiceVerifyKit;
import app.common.base.base.StringBuilders;
import app.common.StringDecoder;

public class PpsKitUtils {
    /**
     * Application context captured by initSdk; initNetworkKit hands it to the network kit, so it
     * is null until initSdk has run.
     */
    public static Context appContext;
    /**
     * Receiver slot read and cleared by unregisterReceiver; volatile so a clear made on one thread
     * is seen by the next caller on another.
     */
    public static volatile BroadcastReceiver receiver;
    /**
     * Set only by initNetworkKit after the network kit initialises successfully; stays null when
     * that step is skipped or fails.
     */
    public static NetworkConfig networkConfig;
    public static String cachedValue;
    /**
     * Guard for initSdk: once true, later initSdk calls return at once and never re-run network
     * setup.
     */
    public static boolean initialized;
    /**
     * Cache for getDeviceType, where -1 means not yet computed; any value of zero or more is
     * returned as is from then on.
     */
    public static int deviceType = -1;

    /**
     * Flattens the intent's extras into a nested JSON message and returns the serialized text, or
     * "" when a name is empty, the intent is null, the intent has no extras or the outer JSON
     * cannot be built.
     */
    public static String buildMsgJson(String appPkgName, String msgName, Intent msg) {
        if (TextUtils.isEmpty(appPkgName) || TextUtils.isEmpty(msgName) || msg == null) {
            return "";
        }
        // Extras are read through SafeIntent rather than the raw intent.
        SafeIntent safeIntent = new SafeIntent(msg);
        Bundle bundle = safeIntent.getExtras();
        if (bundle == null) {
            return "";
        }
        Set<String> keyList = bundle.keySet();
        JSONObject msgJson = new JSONObject();
        // Each extra becomes a member of the inner object under its own key. A value that putOpt
        // rejects is logged and skipped, so one bad extra drops only that key and not the whole
        // message.
        for (String key : keyList) {
            Object value = bundle.get(key);
            try {
                msgJson.putOpt(key, value);
            } catch (JSONException e) {
                AdLogger.e("MsgConverter", "convertMsgToJson - msg json set exception");
            }
        }
        // Example: package "p", name "n", extras {a=1} gives
        // {"to_app_pkgname":"p","msg_name":"n","msg_json":{"a":1},"intent_action":...}, where the
        // action may be null and putOpt-style removal does not apply here.
        JSONObject outerJson = new JSONObject();
        try {
            outerJson.put("to_app_pkgname", appPkgName);
            outerJson.put("msg_name", msgName);
            outerJson.put("msg_json", msgJson);
            outerJson.put("intent_action", safeIntent.getAction());
            return outerJson.toString();
        } catch (JSONException e2) {
            AdLogger.e("MsgConverter", "convertMsgToJson - param json set exception");
            return "";
        }
    }

    /**
     * Reaches the message center singleton by class name and reflection, so this code links even
     * where that class is absent. Any Throwable, including a missing class, yields null, and both
     * hard-link callers skip their work on null.
     */
    public static Object getPersistentMessageCenter() {
        try {
            Class<?> cls = Class.forName("com.huawei.openalliance.ad.ppskit.msgnotify.PersistentMessageCenter");
            return ReflectionUtils.invoke(null, cls, "getInstance", null, null);
        } catch (Throwable th) {
            fy.Code(5, "MessageNotifyManager", "getMessageCenterInstance ", th);
            return null;
        }
    }

    /**
     * Maps the action name to an inner command code, 1 for "appInstallList" and 2 for
     * "insAppsList", and runs a CommandTask on the executor; any other action is ignored.
     */
    public static void handleAppList(String pkgName, Context context, String action) {
        if ("appInstallList".equals(action)) {
            ContentValues values = new ContentValues();
            values.put("pps_inner_command", 1);
            TaskExecutor.execute(new CommandTask(pkgName, context, values));
            return;
        }
        if ("insAppsList".equals(action)) {
            ContentValues values2 = new ContentValues();
            values2.put("pps_inner_command", 2);
            TaskExecutor.execute(new CommandTask(pkgName, context, values2));
        }
    }

    /**
     * Runs the handler registered for the values' command code and returns its result. Any
     * failure, from a missing key to a handler exception, is logged and turned into 0, so callers
     * can't tell a failure from a handler that returned 0.
     */
    public static int handleCommand(String pkgName, Context context, ContentValues values) {
        try {
            return CommandHandlers.getHandler(values.getAsInteger("pps_inner_command")).handle(pkgName, context, values);
        } catch (RuntimeException exception) {
            StringBuilders.appendAndLog(new StringBuilder(), "update ", exception, "AppDataCollectionProvider");
            return 0;
        } catch (Throwable throwable) {
            StringBuilders.appendAndLog(new StringBuilder(), "update ex: ", throwable, "AppDataCollectionProvider");
            return 0;
        }
    }

    /**
     * Registers the observer with the remote side by sending a register message over the plain
     * remote-call client; the adapter wraps the observer so replies reach it.
     */
    public static void registerNotify(Context context, String action, NotifyCallback observer) {
        fy.V("MessageNotifyManager", "registerNotifyViaAidl");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("msg_name", action);
            jsonObject.putOpt("msg_action", "msg_register");
            RemoteCallClient.getInstance(context).call("message_notify_handler", jsonObject.toString(), new NotifyCallbackAdapter(observer), String.class);
        } catch (JSONException e) {
            fy.Code(5, "MessageNotifyManager", "registerNotify ", e);
        }
    }

    /**
     * Unregisters every observer of the action in two steps: first a remote unregister message,
     * then, unless the environment is AIDL-only, a direct reflective call on the message center
     * with this package name and the action.
     */
    public static void unregisterAllNotify(Context context, String action) {
        fy.V("MessageNotifyManager", "unregisterAllNotify via aidl");
        try {
            JSONObject json = new JSONObject();
            json.putOpt("msg_name", action);
            json.putOpt("msg_action", "msg_unregister");
            RemoteCallClient.getInstance(context).call("message_notify_handler", json.toString(), null, null);
        } catch (JSONException e) {
            fy.I("MessageNotifyManager", new StringBuilder().append("unregisterAllNotify ").append(e.getClass().getSimpleName()).toString());
        }
        // The hard-link step runs even when building the remote message failed, because the JSON
        // catch only logs.
        if (!SdkEnv.useAidlOnly(context)) {
            fy.V("MessageNotifyManager", "unregisterAllNotify via hard link");
            Object instance = getPersistentMessageCenter();
            if (instance != null) {
                ReflectionUtils.invoke(instance, instance.getClass(), "unregisterAll", new Class[]{String.class, String.class}, new Object[]{context.getPackageName(), action});
            }
        }
    }

    /**
     * Sends the full-screen notify settings through the encrypted client; in legacy mode the same
     * payload is also sent through the plain client, so the callback may be called twice.
     */
    public static <T> void reportFullScreenNotify(Context context, boolean enable, int style, String paramKey, RemoteCallResultCallback<T> callBack, Class<T> outClz) {
        try {
            JSONObject option = new JSONObject();
            option.put("full_screen_notify", enable);
            option.put("activate_style", style);
            option.put("param_key", paramKey);
            getClient(context, true).call("reportFullScreenNotify", option.toString(), callBack, outClz);
            if (SdkEnv.isLegacyMode()) {
                RemoteCallClient.getInstance(context).call("reportFullScreenNotify", option.toString(), callBack, outClz);
            }
        } catch (JSONException jsonException) {
            fy.I("ApDnApi", "reportFullScreenNotify JSONException");
        }
    }

    /**
     * Serializes the download task into the "content" field and sends it as a startDownloadApp
     * call. The unique id falls back to "" when the task's app info or its id is null.
     */
    public static <T> void startDownloadApp(Context context, AppDownloadTask appDownloadTask, RemoteCallResultCallback<T> callBack, Class<T> outClz) {
        JSONObject param = new JSONObject();
        try {
            String content = JsonUtil.toJson(appDownloadTask);
            fy.Code("ApDnApi", "appdownload=%s", content);
            param.put("content", content);
            String uniqueId = (appDownloadTask.籲蠶鱅矡() == null || appDownloadTask.籲蠶鱅矡().uniqueId == null) ? "" : appDownloadTask.籲蠶鱅矡().uniqueId;
            param.put("unique_id", uniqueId);
            RemoteCallClient.getInstance(context).call("startDownloadApp", param.toString(), callBack, outClz);
        } catch (JSONException e) {
            // A JSON failure is reported to the callback right away as a CallResult with code -1
            // instead of being thrown.
            fy.I("ApDnApi", "startDownload JSONException");
            CallResult<T> nullCallResult = new CallResult<>();
            nullCallResult.setCode(-1);
            nullCallResult.setMsg("startDownload JSONException");
            callBack.onRemoteCallResult("startDownloadApp", nullCallResult);
        }
    }

    /**
     * Blocking status query: the app info is sent as JSON through the synchronous client and the
     * reply's data is returned directly, or null when the request JSON can't be built.
     */
    public static <T> T queryTaskStatus(Context context, com.huawei.openalliance.ad.inter.data.AppInfo info, Class<T> outClz) {
        JSONObject param = new JSONObject();
        try {
            param.put("content", JsonUtil.toJson(info));
            return SyncCallClient.getInstance(context).call("getDownloadStatus", param.toString(), outClz, info.蠶鱅鼕()).getData();
        } catch (JSONException e) {
            fy.I("ApDnApi", "queryTask JSONException");
            return null;
        }
    }

    /**
     * Same query as queryTaskStatus but through KitClient and JsonHelper, returning the reply's
     * data field or null on a JSON failure.
     */
    public static <T> T queryDownloadInfo(Context context, AppInfo info, Class<T> outClz) {
        JSONObject param = new JSONObject();
        try {
            param.put("content", JsonHelper.toJson(info));
            return KitClient.getInstance(context).sendRequest("getDownloadStatus", param.toString(), outClz, info.x()).data;
        } catch (JSONException e) {
            AdLogger.e("ApDnApi", "queryTask JSONException");
            return null;
        }
    }

    /**
     * Sends the protocol status, package and action name as a syncAgProtocolStatus request through
     * KitClient.
     */
    public static <T> void syncAgProtocolStatus(Context context, int status, String packageName, String actionName, Class<T> outClz) {
        JSONObject param = new JSONObject();
        try {
            param.put("ag_protocol_status", status);
            param.put("download_app_package", packageName);
            param.put("ag_action_name", actionName);
            KitClient.getInstance(context).sendRequest("syncAgProtocolStatus", param.toString(), null, true);
        } catch (JSONException e) {
            AdLogger.e("ApDnApi", "syncAgProcolAgreeStatus JSONException");
        }
    }

    /**
     * Counterpart of syncAgProtocolStatus that sends the same three fields through the synchronous
     * remote-call client.
     */
    public static <T> void syncAgProtocolStatusRemote(Context context, int status, String packageName, String actionName, Class<T> outClz) {
        JSONObject param = new JSONObject();
        try {
            param.put("ag_protocol_status", status);
            param.put("download_app_package", packageName);
            param.put("ag_action_name", actionName);
            SyncCallClient.getInstance(context).call("syncAgProtocolStatus", param.toString(), null, true);
        } catch (JSONException e) {
            fy.I("ApDnApi", "syncAgProcolAgreeStatus JSONException");
        }
    }

    /**
     * Two nulls are equal and a null never equals a non-null. Otherwise the objects are compared
     * by serialized text, so the same members written in a different order can compare as unequal.
     */
    public static boolean isJsonEqual(JSONObject json1, JSONObject json2) {
        if (json1 == null || json2 == null) {
            return json1 == json2 || (json1 != null && json1.equals(json2));
        }
        return json1.toString().equals(json2.toString());
    }

    /**
     * Null and "" count as equal: ("", null) is true, while ("a", null) is false.
     */
    public static boolean isStringEqual(String one, String another) {
        return (TextUtils.isEmpty(one) && TextUtils.isEmpty(another)) || (one != null && one.equals(another));
    }

    /**
     * True when the class loads through Class.forName; the outcome is logged either way.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            AdLogger.i("OMSDKCheckUtil", className);
            return true;
        } catch (ClassNotFoundException e) {
            AdLogger.i("OMSDKCheckUtil", className + " is not avaliable");
            return false;
        }
    }

    /**
     * Copies every key of second into first, overwriting keys both share, and returns first, which
     * is changed in place. On a JSONException, first is returned holding whatever was copied
     * before the failure.
     */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            Iterator<String> keys = second.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                first.put(key, second.opt(key));
            }
            return first;
        } catch (JSONException e) {
            ExceptionLogger.e("U SHALL NOT PASS!", e);
            return first;
        }
    }

    /**
     * Acts only on TV devices; elsewhere it returns without touching the receiver.
     */
    public static void unregisterReceiver(Context context) {
        if (!DeviceChecker.isTv(context)) {
            return;
        }
        String msg = "unregisterReceiver exception";
        try {
            AdLogger.i("TvSplashReqRegisterEntr", "unregister receiver");
            // The slot is nulled after unregistering, so a second call finds null and does nothing
            // instead of unregistering twice.
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (IllegalStateException e) {
            msg = "unregisterReceiver IllegalStateException";
            AdLogger.e("TvSplashReqRegisterEntr", msg);
        } catch (Throwable th) {
            AdLogger.e("TvSplashReqRegisterEntr", msg);
        }
    }

    /**
     * The cutout is read from the decor view's root insets on API 28 and above; older APIs, a null
     * activity or window, or insets not yet attached all give null.
     */
    public static DisplayCutout getDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28 && activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    return windowInsets.getDisplayCutout();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Asks a vendor feature class, found by reflection, whether feature 32 is supported; any
     * exception, such as a missing class or a non-Boolean result, gives false.
     */
    public static boolean isFtFeatureSupport(Context context) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = clazz.getMethod("isFeatureSupport", Integer.TYPE);
            Object obj = method.invoke(clazz, 32);
            return ((Boolean) obj).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reflectively calls a vendor notch helper; any failure, including the class being absent,
     * means no notch.
     */
    public static boolean hasNotchHw(Context context) {
        try {
            Class<?> notchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = notchSizeUtil.getMethod("hasNotchInScreen");
            Object obj = method.invoke(notchSizeUtil);
            return ((Boolean) obj).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the vendor ROM version-name property is non-empty.
     */
    public static boolean hasMiuiVersion() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties and returns
     * defaultValue when any step throws.
     */
    public static String getSystemProperty(String prop, String defaultValue) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            Object result = method.invoke(spClz, prop, defaultValue);
            return (String) result;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static boolean isEmui() {
        String emuiVersion = getSystemProperty("ro.build.version.emui", "");
        return !TextUtils.isEmpty(emuiVersion);
    }

    /**
     * True when the vendor build property contains one of the 3.0/3.1 tokens or equals the
     * space-separated form exactly; on other ROMs the property is replaced by "", which matches
     * none.
     */
    public static boolean isEmui3() {
        String emuiVersion = isEmui() ? getSystemProperty("ro.build.version.emui", "") : "";
        return emuiVersion.contains("EmotionUI_3.0") || ((isEmui() ? getSystemProperty("ro.build.version.emui", "") : "").equals("EmotionUI 3") || emuiVersion.contains("EmotionUI_3.1"));
    }

    /**
     * Reads the notch property as an int only when the manufacturer string matches; any other
     * manufacturer, or one of the caught reflection errors, leaves 0, and only the value 1 means a
     * notch.
     */
    public static boolean hasMiuiNotch(Context context) {
        int notchState = 0;
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            try {
                Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                Method method = systemProperties.getMethod("getInt", String.class, Integer.TYPE);
                notchState = ((Integer) method.invoke(systemProperties, "ro.miui.notch", 0)).intValue();
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            } catch (ClassNotFoundException e4) {
            }
        }
        return notchState == 1;
    }

    /**
     * Any Throwable, including the linkage error thrown when the vendor class is absent, is read
     * as the feature being missing.
     */
    public static boolean hasHwSystemFeature(String feature) {
        try {
            return PackageManagerEx.hasHwSystemFeature(feature);
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Parses the version name after its first character. Example: "V12" becomes 12, so true; "V5"
     * becomes 5, so false. A name that doesn't parse leaves -1, so false.
     */
    public static boolean isMiui() {
        String miuiVersion = hasMiuiVersion() ? getSystemProperty("ro.miui.ui.version.name", "") : "";
        int miuiVerCode = -1;
        if (!miuiVersion.isEmpty()) {
            try {
                miuiVerCode = Integer.valueOf(miuiVersion.substring(1)).intValue();
            } catch (NumberFormatException e) {
            }
        }
        return miuiVerCode >= 6;
    }

    /**
     * The version digit's position is fixed: with "os" in the display id it is at index 9,
     * otherwise at index 6. Example: "Flyme OS 4.5" reads '4', so true, and "Flyme 6.1" reads '6',
     * so true. A display id without the vendor token gives -1, so false.
     */
    public static boolean isFlyme() {
        String flymeVersion = getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme") ? getSystemProperty("ro.build.display.id", "") : "";
        int flymeVerCode = -1;
        if (!flymeVersion.isEmpty()) {
            try {
                if (flymeVersion.toLowerCase().contains("os")) {
                    flymeVerCode = Integer.valueOf(flymeVersion.substring(9, 10)).intValue();
                } else {
                    flymeVerCode = Integer.valueOf(flymeVersion.substring(6, 7)).intValue();
                }
            } catch (NumberFormatException e) {
            }
        }
        return flymeVerCode >= 4;
    }

    /**
     * Scans every running service and returns true when any class name equals serviceName exactly;
     * without a list the result is false.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
        boolean isRunning = false;
        if (list != null) {
            for (ActivityManager.RunningServiceInfo running : list) {
                if (serviceName.equals(running.service.getClassName())) {
                    isRunning = true;
                }
            }
        }
        return isRunning;
    }

    /**
     * True at the first running process whose name equals processName exactly; a null process list
     * means false.
     */
    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo running : list) {
            if (running.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends the transaction if db is non-null and only logs any Throwable, so cleanup code can call
     * it from a finally block without masking the first error.
     */
    public static void endTransactionSilently(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Throwable th) {
                ExceptionLogger.e("U SHALL NOT PASS!", th);
            }
        }
    }

    /**
     * A null is ignored and an IOException from close is only logged.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("XrKit_Check", "closeSilently close steam failed!");
        }
    }

    /**
     * Cancels any pending alarm for the action, then schedules a broadcast to this package inside
     * a 600000 ms window that starts after the configured interval. The interval is in minutes: 30
     * becomes 30*60*1000 = 1,800,000 ms.
     */
    public static void scheduleAlarm(Context context, String action) {
        AlarmCanceler.cancel(context, action);
        Uri uri = Uri.parse("package:");
        Intent intent = new Intent(action, uri);
        intent.setPackage(context.getPackageName());
        long windowMillis = ((ConfigSpHandler) ConfigSpHandler.竈爩(context)).龘鷙() * 60 * 1000;
        AdLogger.i("AlarmTools", "set window alarm interval:" + windowMillis + "ms,window:" + 600000L);
        // With no alarm manager, the earlier cancel has already run, so the action is left with no
        // alarm at all.
        AlarmManager am = (AlarmManager) context.getSystemService("alarm");
        if (am == null) {
            AdLogger.w("AlarmTools", "fail to get alarm manager");
            return;
        }
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 201326592);
        long nextTime = System.currentTimeMillis() + windowMillis;
        AdLogger.format("AlarmTools", "next alarm time is %s", Long.valueOf(nextTime));
        am.setWindow(0, nextTime, 600000L, alarmIntent);
    }

    /**
     * Returns a copy of the input with "oaid" replaced by the value OaidUtil derives from the
     * copy's "oaid" object, when that value is non-empty; the input itself is not modified. A null
     * input gives null, and on an exception the copy is returned without the replacement.
     */
    public static JSONObject addOaid(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject allJsonObject = new JSONObject();
            mergeJson(allJsonObject, jsonObject);
            try {
                String oaid = OaidUtil.getOaid(allJsonObject.optJSONObject("oaid"));
                if (!TextUtils.isEmpty(oaid)) {
                    allJsonObject.put("oaid", oaid);
                }
                return allJsonObject;
            } catch (Exception e) {
                ExceptionLogger.e("U SHALL NOT PASS!", e);
                return allJsonObject;
            }
        }
        return null;
    }

    /**
     * True when the string is non-empty, is not "unknown" or "null" in any case, and has at least
     * one character other than '0'. Example: "000" is false, "0a0" is true.
     */
    public static boolean isNonZeroString(String str) {
        if (!TextUtils.isEmpty(str) && !"unknown".equalsIgnoreCase(str) && !"Null".equalsIgnoreCase(str)) {
            int i = 0;
            while (true) {
                if (i >= str.length()) {
                    break;
                }
                char char2At = str.charAt(i);
                if (char2At == '0') {
                    i++;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Accepts only lengths from 13 to 128, made up of hex digits in either case or '-'. Example: a
     * 12-character string is false whatever it holds, and "0123456789abc" is true.
     */
    public static boolean isValidHex(String hex) {
        int length = hex != null ? hex.length() : 0;
        if (length < 13 || length > 128) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c = hex.charAt(i);
            if ((c < '0' || c > '9') && ((c < 'a' || c > 'f') && ((c < 'A' || c > 'F') && c != '-'))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Works out the body length from the response: the total after '/' in Content-Range for 206,
     * the content length for 200, and 0 for other codes. A 302 throws RedirectException carrying
     * the Location header.
     */
    public static long getEntityLength(HttpConnection connection) throws IOException, RedirectException {
        int responseCode = connection.getResponseCode();
        AdLogger.format("DownloadUtil", "responseCode:%s", Integer.valueOf(responseCode));
        long streamLength = -1;
        if (206 == responseCode) {
            String contentRange = connection.getHeaderField("Content-Range");
            if (!StringUtils.isBlank(contentRange) && contentRange.startsWith("bytes")) {
                // The character code 47 is '/'. Example: "bytes 0-99/1000" gives 1000. A missing
                // slash or a value that doesn't parse leaves -1.
                int index = contentRange.indexOf(47);
                if (index != -1) {
                    try {
                        streamLength = Long.parseLong(contentRange.substring(index + 1));
                        if (AdLogger.isEnabled()) {
                            AdLogger.format("DownloadUtil", "get new filelength by Content-Range:%s", Long.valueOf(streamLength));
                        }
                    } catch (NumberFormatException e) {
                        AdLogger.w("DownloadUtil", "getEntityLegth NumberFormatException");
                    }
                } else {
                    AdLogger.w("DownloadUtil", "getEntityLegth failed Content-Range");
                }
            }
        } else if (200 == responseCode) {
            streamLength = connection.getContentLength();
        } else if (302 == responseCode) {
            String targetUrl = connection.getHeaderField("Location");
            throw new RedirectException(targetUrl);
        } else {
            streamLength = 0;
        }
        return streamLength;
    }

    /**
     * Finds "NAME=" in the upper-cased subject, so subjectName must already be upper case to
     * match. It then takes the value up to the next comma from the original text and compares it
     * exactly with subjectValue.
     */
    public static boolean checkCertSubject(X509Certificate cert, String subjectName, String subjectValue) {
        if (cert != null && !TextUtils.isEmpty(subjectName) && !TextUtils.isEmpty(subjectValue)) {
            String subject = cert.getSubjectDN().getName();
            int start = subject.toUpperCase(Locale.getDefault()).indexOf(subjectName + "=");
            String subValue = null;
            if (start != -1) {
                int end = subject.indexOf(",", start);
                // Example: subject "CN=Foo, O=Bar" and name "O" finds index 8, so the value starts
                // at 10; with no comma after it, the value is "Bar".
                int valueStart = start + subjectName.length() + 1;
                subValue = end != -1 ? subject.substring(valueStart, end) : subject.substring(valueStart);
            }
            boolean verifyResult = subjectValue.equals(subValue);
            return verifyResult;
        }
        return false;
    }

    /**
     * Puts the init time in duration and the buffer time in extraTime1; the record's id and
     * package fields are added only when a record is given. The report goes out with no callback.
     */
    public static void reportVideoStartCost(Context context, ContentRecord contentRecord, long initTime, long bufferTime) {
        AnalysisEventReport report = new AnalysisEventReport();
        report.duration = initTime;
        report.extraTime1 = bufferTime;
        if (contentRecord != null) {
            report.contentId = contentRecord.contentId_;
            report.appPkgName = contentRecord.appPkgName;
            report.appSdkVersion = contentRecord.appSdkVersion;
        }
        RemoteClient.getNetworkClient(context).sendRequest("rptVideoStartCostTime", JsonHelper.toJson(report), null, null);
    }

    /**
     * The result is computed once and cached in deviceType. Checks run in order: TV gives 1, watch
     * 2, automotive 3, kid pad 4, car feature 7, anything else 0.
     */
    public static int getDeviceType(Context context) {
        if (deviceType >= 0) {
            return deviceType;
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
        boolean isTv = uiModeManager.getCurrentModeType() == 4;
        if (isTv) {
            deviceType = 1;
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            deviceType = 2;
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            deviceType = 3;
        } else if (hasHwSystemFeature("com.huawei.software.features.kidpad")) {
            deviceType = 4;
        } else if (context.getPackageManager().hasSystemFeature("com.huawei.software.features.car")) {
            deviceType = 7;
        } else {
            deviceType = 0;
        }
        return deviceType;
    }

    /**
     * Maps 0, 1 and 2 to state names; any other value gives "UNKNOWN".
     */
    public static String stateToString(int provisionStatus) {
        switch (provisionStatus) {
            case 0:
                return "STATE_DEFAULT";
            case 1:
                return "STATE_ENABLED";
            case 2:
                return "STATE_DISABLED";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Chooses the encrypted client when asked for encrypted transmission, otherwise the plain
     * client.
     */
    public static RemoteCallClient getClient(Context context, boolean isEncryptTransmission) {
        if (isEncryptTransmission) {
            return EncryptedCallClient.getInstance(context);
        }
        return RemoteCallClient.getInstance(context);
    }

    /**
     * A null type or String returns the raw text. A primitive type throws IllegalArgumentException
     * because it cannot be a generic result. Any other type is parsed from JSON with JsonHelper.
     */
    public static <T> T convertResultLogged(String bStr, Class<T> type) {
        if (type == null || type == String.class) {
            return (T) bStr;
        }
        if (type.isPrimitive()) {
            String msg = "Response type: " + type + " not supported!";
            AdLogger.e("RemoteCallUtil", msg);
            throw new IllegalArgumentException(msg);
        }
        return JsonHelper.fromJson(bStr, type);
    }

    /**
     * Same rules as convertResultLogged, but it parses with JsonUtil and logs through a different
     * logger.
     */
    public static <T> T convertResult(String bStr, Class<T> type) {
        if (type == null || type == String.class) {
            return (T) bStr;
        }
        if (type.isPrimitive()) {
            String msg = "Response type: " + type + " not supported!";
            fy.I("RemoteCallUtil", msg);
            throw new IllegalArgumentException(msg);
        }
        return JsonUtil.fromJson(bStr, type);
    }

    /**
     * Hashes the platform-default bytes of key and renders the digest as lowercase hex padded to
     * 32 characters, because BigInteger drops leading zeros; a digest starting with 0x0f yields 31
     * digits and gets one '0' in front.
     */
    public static String md5(String key) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("md5").digest(key.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有这个md5算法！");
        }
        String md5 = new BigInteger(1, digest).toString(16);
        while (md5.length() < 32) {
            md5 = "0" + md5;
        }
        return md5;
    }

    /**
     * Reads the API version, template id and slot id from intent extras, with an API version of -1
     * when it is missing.
     */
    public static ContentRecord queryContentRecordFromIntent(Context context, String prefix, String appPkgName, Intent intent) {
        int adType = intent.getIntExtra("apiVer", -1);
        return queryContentRecord(context, prefix, appPkgName, intent.getStringExtra("templateId"), intent.getStringExtra("slotid"), adType);
    }

    /**
     * JSON counterpart of queryContentRecordFromIntent; missing strings become "" through
     * optString, and a missing API version becomes -1.
     */
    public static ContentRecord queryContentRecordFromJson(Context context, String prefix, String appPkgName, JSONObject json) {
        int adType = json.optInt("apiVer", -1);
        return queryContentRecord(context, prefix, appPkgName, json.optString("templateId"), json.optString("slotid"), adType);
    }

    /**
     * API version 3 looks up the template record by template and slot; every other value,
     * including -1, looks up a plain content record by prefix and package only.
     */
    public static ContentRecord queryContentRecord(Context context, String prefix, String appPkgName, String templateId, String slotId, int adType) {
        if (3 == adType) {
            return TemplateRecordDao.getInstance(context).queryRecord(prefix, appPkgName, templateId, slotId);
        }
        return new ContentRecordDao(context).getRecord(prefix, appPkgName);
    }

    /**
     * Skips setup during OOBE, outside the kit process, or when the shared network kit is not
     * ready. It passes appContext rather than the context argument, so initSdk must have set
     * appContext first. Failures are only logged and leave networkConfig null.
     */
    public static void initNetworkKit(Context context) {
        try {
            if (DeviceChecker.isOobe(context) || !ProcessUtils.isKitProcess(context) || !ShareNetworkKit.isInit()) {
                AdLogger.i("MediaCacheFactory", "not init Networkkit in oobe");
                return;
            }
            AdLogger.i("MediaCacheFactory", "initNetowrkKit");
            NetworkKit.init(appContext, null);
            networkConfig = new NetworkInitConfig(8, 5000, 30000);
        } catch (Throwable th) {
            AdLogger.e("MediaCacheFactory", "init networkKit failed.");
        }
    }

    /**
     * The flag is set before network setup, so a failure inside initNetworkKit is not retried on
     * later calls.
     */
    public static void initSdk(Context context) {
        if (initialized) {
            AdLogger.d("MediaCacheFactory", "SdkFactory already initialized.");
            return;
        }
        AdLogger.i("MediaCacheFactory", "init");
        initialized = true;
        appContext = context.getApplicationContext();
        initNetworkKit(context);
    }

    /**
     * Copies the linked-ad fields into intent extras; a null config leaves the intent unchanged.
     */
    public static void putLinkedAdConfig(Intent intent, LinkedAdConfig linkedAdConfig) {
        AdLogger.d("ActivityStarter", "parseLinkedAdConfig");
        if (linkedAdConfig != null) {
            intent.putExtra("linked_custom_linked_video_mode", linkedAdConfig.videoMode);
            intent.putExtra("linked_custom_show_id", linkedAdConfig.showId);
            intent.putExtra("linked_custom_video_progress", linkedAdConfig.progress);
            intent.putExtra("linked_custom_return_ad_direct", linkedAdConfig.getReturnAdDirect());
            intent.putExtra("linked_custom_mute_state", linkedAdConfig.muteState);
        }
    }

    /**
     * Resolves the market package whose signatures the verify kit checks, confirms that the
     * content provider for it belongs to that same package, then reads "homecountry" from the
     * provider. Every failure path clears the stored country and completes the task with an
     * exception.
     */
    public static void queryHomeCountryByProvider(TaskSource<String> task, Context context, String selection) {
        String marketPackage = null;
        try {
            ServiceVerifyKit verifyKit = new ServiceVerifyKit();
            Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withdetailId");
            verifyKit.context = context.getApplicationContext();
            ServiceVerifyKit.ComponentType componentType = ServiceVerifyKit.ComponentType.ACTIVITY;
            verifyKit.intent = intent;
            verifyKit.componentType = componentType;
            MarketInfo marketInfo = MarketInfoProvider.get(context);
            for (String signature : marketInfo.getSignatures()) {
                verifyKit.addTrustedPackage(marketInfo.getPackageName(), signature);
            }
            // On watches, the wear market package is trusted as well, with an empty signature.
            if (getDeviceType(context) == 2) {
                verifyKit.addTrustedPackage("com.huawei.appmarketwear", "");
            }
            marketPackage = verifyKit.getVerifiedPackageName();
            Log.d("ServiceVerifyKitUtils", "genVerifiedPackageName, get market packageName from verify kit is: " + marketPackage);
        } catch (Throwable e) {
            Log.e("ServiceVerifyKitUtils", "genVerifiedPackageName error");
        }
        if (marketPackage == null) {
            Log.w("MarketHomeCountryByProvider", "get verify market package name is null");
            clearHomeCountry(context);
            task.setException(new Exception("get verify market package name is null"));
            return;
        }
        String uriString = String.format(Locale.ROOT, "content://%s.commondata/item/1", marketPackage);
        Uri uri = Uri.parse(uriString);
        boolean providerValid = false;
        if (uri != null && !TextUtils.isEmpty(marketPackage)) {
            // The provider counts as valid only when its owning application's package name equals
            // the verified package.
            ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                if (applicationInfo != null && TextUtils.equals(marketPackage, applicationInfo.packageName)) {
                    Log.i("MarketHomeCountryByProvider", "valid provider uri = " + uri);
                    providerValid = true;
                }
            } else {
                Log.w("MarketHomeCountryByProvider", "isProviderValid, invalid provider: " + uri);
            }
        }
        if (!providerValid) {
            Log.w("MarketHomeCountryByProvider", "homeCountry uri is invalid");
            clearHomeCountry(context);
            task.setException(new Exception("homeCountry uri is invalid"));
            return;
        }
        Cursor cursor = null;
        String homeCountry = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(uriString), null, selection, null, null);
            // Only the first row is read. A country found is cached, saved, and, when the column
            // exists, given an effective duration before the task gets its result.
            if (cursor != null && cursor.moveToFirst()) {
                homeCountry = cursor.getString(cursor.getColumnIndex("homecountry"));
                if (homeCountry == null) {
                    Log.w("MarketHomeCountryByProvider", "by provider get homeCountry is null");
                    task.setException(new Exception("get homeCountry by provider is null"));
                } else {
                    HomeCountryPreferences.getInstance(context).setCachedHomeCountry(homeCountry);
                    HomeCountryPreferences.getInstance(context).saveHomeCountry(homeCountry);
                    if (cursor.getColumnIndex("effectiveduration") != -1) {
                        long duration = cursor.getLong(cursor.getColumnIndex("effectiveduration"));
                        HomeCountryPreferences.getInstance(context).setEffectiveDuration(duration);
                    }
                    task.setResult(homeCountry);
                }
            } else {
                Log.e("MarketHomeCountryByProvider", "cursor = null");
                task.setException(new Exception("cursor is null"));
            }
        } catch (Exception e) {
            Log.e("MarketHomeCountryByProvider", "query cursor exception");
            task.setException(new Exception("query cursor exception"));
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e("MarketHomeCountryByProvider", "close cursor exception");
                    task.setException(new Exception("close cursor exception"));
                }
            }
            // a missing home country also drops the stored one
            if (TextUtils.isEmpty(homeCountry)) {
                clearHomeCountry(context);
            }
        }
    }

    /**
     * A missing file is invalid. An existing file is valid without hashing unless the task asks
     * for a SHA-256 check, in which case the digest must match task.sha256.
     */
    public static boolean isFileValid(DownloadTask task, String filePath) {
        File file = new File(filePath);
        String message;
        if (CommonUtils.isFileExists(file)) {
            if (!task.checkSha256) {
                AdLogger.d("DownloadUtil", "no need to check Sha256");
                return true;
            }
            AdLogger.d("DownloadUtil", "need to check Sha256");
            if (CommonUtils.checkSha256(task.sha256, file)) {
                return true;
            }
            message = "isFileValid - dst file not valid";
        } else {
            message = "isFileValid - dst file not exist";
        }
        AdLogger.e("DownloadUtil", message);
        return false;
    }

    /**
     * Inflates against the parent for its layout params without attaching, as list and recycler
     * adapters require.
     */
    public static final View getItemView(ViewGroup parent, @LayoutRes int layoutResId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return view;
    }

    /**
     * Sends two intents, an open notice and one aimed at the record's package with the app info as
     * JSON. Inside the kit process they are broadcast; elsewhere they go through the message
     * center under this package's name.
     */
    public static void notifyAppOpen(Context context, AppInfo appInfo, ContentRecord contentRecord) {
        Intent intent = new Intent();
        intent.setAction("huawei.intent.action.OPEN");
        intent.putExtra("appPackageName", appInfo.getPackageName());
        if (!ProcessUtils.isKitProcess(context)) {
            PersistentMessageCenter.getInstance().notifyMessage(context.getPackageName(), "appInnerNotification", intent);
        } else {
            context.sendBroadcast(intent);
        }
        Intent openIntent = new Intent("com.huawei.hms.pps.action.PPS_APP_OPEN");
        openIntent.setPackage(contentRecord.appPkgName);
        openIntent.putExtra("appInfo", JsonHelper.toJson(appInfo));
        if (!ProcessUtils.isKitProcess(context)) {
            PersistentMessageCenter.getInstance().notifyMessage(context.getPackageName(), "appInnerNotification", openIntent);
        } else {
            context.sendBroadcast(openIntent);
        }
    }

    /**
     * When the app info has no permissions yet, a loading dialog is shown and handed to the loader
     * callback, which takes over once permissions arrive. Otherwise the list dialog is shown at
     * once.
     */
    public static void showPermissionsDialog(Context context, AppInfo appInfo, PermissionDialogListener listener) {
        AdLogger.i("AppPermissionsDialog", "show, context:" + context);
        if (CommonUtils.isEmpty(appInfo.getPermissions())) {
            AdLogger.i("AppPermissionsDialog", "permissions is empty");
            AlertDialog.Builder builder = CommonUtils.createDialogBuilder(context);
            builder.setView(LayoutInflater.from(context).inflate(R$layout.hiad_loading_dialog_content, null));
            AlertDialog dialog = builder.create();
            showDialog(context, dialog);
            PermissionLoadCallback callback = new PermissionLoadCallback(dialog, context, appInfo, listener);
            new PermissionLoader(context, callback).load(appInfo);
        } else {
            showPermissionsListDialog(context, appInfo, listener);
        }
    }

    /**
     * The accept button is added only with a listener; the neutral button says cancel when there
     * is a choice to make and close when there is none, and it only dismisses.
     */
    public static void showPermissionsListDialog(Context context, AppInfo appInfo, PermissionDialogListener listener) {
        AlertDialog.Builder builder = CommonUtils.createDialogBuilder(context);
        builder.setTitle("");
        int neutralTextId;
        if (listener != null) {
            builder.setPositiveButton(R$string.hiad_dialog_accept, new AcceptClickListener(listener));
            neutralTextId = R$string.hiad_dialog_cancel;
        } else {
            neutralTextId = R$string.hiad_dialog_close;
        }
        builder.setNeutralButton(neutralTextId, null);
        View view = LayoutInflater.from(context).inflate(R$layout.hiad_adscore_permission_dialog_cotent, null);
        ((TextView) view.findViewById(R$id.hiad_permissions_dialog_content_title_tv))
                .setText(context.getResources().getString(R$string.hiad_permission_dialog_title, appInfo.getAppName()));
        ((ListView) view.findViewById(R$id.hiad_permissions_dialog_content_lv))
                .setAdapter(new PermissionAdapter(context, appInfo.getPermissions()));
        builder.setView(view);
        AlertDialog dialog = builder.create();
        AdLogger.format("AppPermissionsDialog", "show, time:%s", System.currentTimeMillis());
        showDialog(context, dialog);
    }

    /**
     * The window type must be set before show, because it can't change once the window is added.
     */
    public static void showDialog(Context context, AlertDialog dialog) {
        // outside an activity the dialog needs a system window type
        if (!(context instanceof Activity)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setType(Build.VERSION.SDK_INT >= 26 ? 2038 : 2003);
            }
        }
        dialog.show();
    }

    /**
     * Decodes the string with CertDecoder and parses the bytes as X.509. Empty input, empty
     * decoded bytes, a parse error or a non-X509 result all give null.
     */
    public static X509Certificate parseCertificate(String certString) {
        if (TextUtils.isEmpty(certString)) {
            return null;
        }
        X509Certificate certificate = null;
        byte[] bytes = CertDecoder.decode(certString);
        if (bytes.length != 0) {
            try {
                Certificate cert = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(bytes));
                if (cert instanceof X509Certificate) {
                    certificate = (X509Certificate) cert;
                }
            } catch (CertificateException e) {
                KitLog.log("X509CertUtil", "Failed to get cert: " + e.getMessage());
            }
        }
        return certificate;
    }

    /**
     * Clears the in-memory cached country and then every key in the preferences file behind it,
     * not only the country entry, with a synchronous commit.
     */
    public static void clearHomeCountry(Context context) {
        HomeCountryPreferences.getInstance(context).setCachedHomeCountry(null);
        HomeCountryPreferences preferences = HomeCountryPreferences.getInstance(context);
        try {
            SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            Log.e("HomeCountrySharedPreference", "clear error");
        }
    }

    /**
     * Builds the inner AppInfo from the task's app info and install-way fields, or returns null
     * when the task or its app info is null.
     */
    public static com.huawei.openalliance.ad.inter.data.AppInfo toAppInfo(AppDownloadTask task) {
        if (task != null && task.籲蠶鱅矡() != null) {
            com.huawei.openalliance.ad.inter.data.AppInfo appInfo = new com.huawei.openalliance.ad.inter.data.AppInfo();
            appInfo.packageName = task.籲蠶鱅矡().packageName;
            appInfo.priorInstallWay = task.籲蠶鱅矡().g();
            appInfo.curInstallWay = task.龘鱅籲糴貜鱅();
            return appInfo;
        }
        return null;
    }

    /**
     * Local-task counterpart of startDownloadApp: the task's JSON goes in "content", and the
     * unique id falls back to "". A JSON failure is delivered to the callback as code -1.
     */
    public static <T> void startLocalDownloadApp(Context context, AppLocalDownloadTask task, KitCallback<T> callback, Class<T> outClz) {
        JSONObject param = new JSONObject();
        try {
            String content = JsonHelper.toJson(task);
            AdLogger.format("ApDnApi", "appdownload=%s", content);
            param.put("content", content);
            param.put("unique_id",
                    task.appInfo != null && task.appInfo.getUniqueId() != null ? task.appInfo.getUniqueId() : "");
            RemoteClient.getNetworkClient(context).sendRequest("startDownloadApp", param.toString(), callback, outClz);
        } catch (JSONException e) {
            AdLogger.e("ApDnApi", "startDownload JSONException");
            KitCallResult<T> result = new KitCallResult<>();
            result.code = -1;
            result.msg = "startDownload JSONException";
            callback.onResult("startDownloadApp", result);
        }
    }

    /**
     * Reads the home country from secure settings; any exception gives null, as does a missing
     * key.
     */
    public static String getHomeCountryBySettings(Context context) {
        String homeCountry;
        try {
            homeCountry = Settings.Secure.getString(context.getContentResolver(), "appgallery_service_homecountry");
        } catch (Exception e) {
            Log.e("HomeCountryImpl", "getHomeCountryBySettings exception");
            homeCountry = null;
        }
        return homeCountry;
    }

    /**
     * Sends the traffic-reminder exception fields through the network client; on a JSON failure
     * the callback gets a code -1 result.
     */
    public static <T> void reportLocalTrafficReminderEvent(Context context, String exceptionId, String contentId, String packageName,
            String sdkVersion, KitCallback<T> callback, Class<T> outClz) {
        JSONObject param = new JSONObject();
        try {
            param.put("content_id", contentId);
            param.put("exception_id", exceptionId);
            param.put("sdk_version", sdkVersion);
            param.put("package_name", packageName);
            RemoteClient.getNetworkClient(context).sendRequest("trafficReminderExceptionEvent", param.toString(), callback, outClz);
        } catch (JSONException e) {
            AdLogger.e("ApDnApi", "reportAnalysisEvent JSONException");
            KitCallResult<T> result = new KitCallResult<>();
            result.code = -1;
            result.msg = "reportAnalysisEvent JSONException";
            callback.onResult("trafficReminderExceptionEvent", result);
        }
    }

    /**
     * The ad fields are added only when data is non-null, and the exception id is always sent. A
     * JSON failure reaches the callback only when there is one.
     */
    public static <T> void reportTrafficReminderEvent(Context context, String exceptionId, AdContentData data,
            RemoteCallResultCallback<T> callback, Class<T> outClz) {
        JSONObject param = new JSONObject();
        try {
            if (data != null) {
                param.put("content_id", data.contentId);
                param.put("templateId", data.templateIdV3);
                param.put("slotid", data.slotId);
                param.put("apiVer", data.apiVer);
            }
            param.put("exception_id", exceptionId);
            RemoteCallClient.getInstance(context).call("trafficReminderExceptionEvent", param.toString(), callback, outClz);
        } catch (JSONException e) {
            fy.I("ApDnApi", "reportAnalysisEvent JSONException");
            if (callback != null) {
                CallResult<T> result = new CallResult<>();
                result.setCode(-1);
                result.setMsg("reportAnalysisEvent JSONException");
                callback.onRemoteCallResult("trafficReminderExceptionEvent", result);
            }
        }
    }

    /**
     * Registers the callback straight on the message center by reflection with this package name
     * and the action. An empty action only logs, and a null center skips silently.
     */
    public static void registerNotifyViaHardLink(Context context, String action, NotifyCallback callback) {
        if (!TextUtils.isEmpty(action)) {
            fy.V("MessageNotifyManager", "registerNotifyViaHardLink");
            Object instance = getPersistentMessageCenter();
            if (instance != null) {
                ReflectionUtils.invoke(instance, instance.getClass(), "registerNotifyCallbackFromSdk",
                        new Class[]{String.class, String.class, Object.class},
                        new Object[]{context.getPackageName(), action, callback});
            }
            return;
        }
        fy.V("MessageNotifyManager", "registerNotifyViaHardLink some param is empty");
    }

    /**
     * Maps known codes to fixed values, e.g. 3 gives 2999 and 60 gives 4999; every unlisted code,
     * 0 included, gives 5.
     */
    public static int mapCode(int code) {
        switch (code) {
            case 1:
                return 6999;
            case 3:
                return 2999;
            case 7:
                return 3999;
            case 8:
                return 999;
            case 12:
                return 1999;
            case 60:
                return 4999;
            default:
                return 5;
        }
    }
}
