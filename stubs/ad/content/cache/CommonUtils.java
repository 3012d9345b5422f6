// Stand-in for the PPS kit's small utilities (CommonUtils and its nested helpers).
package ad.content.cache;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.account.sdk.AccountKitInnerApi;
import com.huawei.openalliance.ad.ppskit.beans.inner.AdEventReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.cache.switches.telephony.ContentSwitchCache;

public final class CommonUtils {
    public static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    public static void execute(Runnable task, int delayMs, boolean unused) {
        EXECUTOR.schedule(new ReportRunnable(task), Math.max(delayMs, 0), TimeUnit.MILLISECONDS);
    }

    public static String valueOf(Object value) {
        return String.valueOf(value);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.isFile();
    }

    public static boolean checkSha256(String sha256, File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            String hex = String.format("%064x", new BigInteger(1, digest.digest()));
            return hex.equalsIgnoreCase(sha256);
        } catch (Exception e) {
            return false;
        }
    }

    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static final class CollectionUtils {
        public static boolean isEmpty(Collection<?> collection) {
            return collection == null || collection.isEmpty();
        }

        public static boolean isMapEmpty(Map<?, ?> map) {
            return map == null || map.isEmpty();
        }
    }

    public static final class InnerUtils {
        public static long now() {
            return System.currentTimeMillis();
        }

        /** The account kit lives in HMS Core; it is usable only when that package is installed. */
        public static boolean isAccountKitEnabled(Context context) {
            return app.action.ads.install.util.AppPackageHelper.isPackageAvailable(context, "com.huawei.hwid");
        }
    }

    /** Reads the per-slot control switches (a JSON object of switch number to value). */
    public static final class SwitchReader {
        public static Integer getIntSwitch(String slotId, int key) {
            String switches = ContentSwitchCache.getSwitches(slotId);
            if (TextUtils.isEmpty(switches)) {
                return null;
            }
            try {
                String value = new JSONObject(switches).optString(toKey(key), null);
                return isNumeric(value) ? Integer.valueOf(value) : null;
            } catch (Exception e) {
                return null;
            }
        }

        public static Integer getIntSwitchValue(String slotId, int key, int defaultValue) {
            Integer value = getIntSwitch(slotId, key);
            return value == null ? defaultValue : value;
        }

        public static String toKey(Object value) {
            return value == null ? null : String.valueOf(value);
        }

        public static boolean isBlank(String value) {
            return value == null || value.trim().isEmpty();
        }

        public static String stringOf(String value) {
            return value == null ? "null" : value;
        }

        public static boolean isNumeric(String value) {
            return value != null && value.matches("-?\\d+");
        }
    }

    public static final class EventSwitch {
        public static boolean reportEnabled = true;
        public static boolean trackEnabled = true;

        public static boolean isReportEnabled(Context context) {
            return reportEnabled;
        }

        public static boolean isTrackEnabled(Context context) {
            return trackEnabled;
        }
    }

    /** Keeps the child-account flag the account kit answers. */
    public static final class AccountCallback implements AccountKitInnerApi.Callback {
        public static Boolean childAccount;

        public AccountCallback(int version, Context context) {
        }

        @Override
        public void onResult(boolean isChild) {
            childAccount = isChild;
        }
    }

    public static final class ReportRunnable implements Runnable {
        public final Runnable task;

        public ReportRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable th) {
                AdLogger2.warn("ReportRunnable", "task failed: " + th);
            }
        }
    }

    public static final class ReportSerializer {
        public static String serialize(AdEventReport report) {
            return new Gson().toJson(report);
        }
    }

    public static final class ChildAccountRetryTask implements Runnable {
        public final Context context;

        public ChildAccountRetryTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            AdEventUtil.queryAccountInfo(context, 1);
        }
    }

    /** Posts tagged, delayed tasks on the main looper. */
    public static final class DelayedTaskHandler {
        public static final DelayedTaskHandler instance = new DelayedTaskHandler();
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void postDelayed(Runnable task, String tag, long delayMs) {
            handler.removeCallbacksAndMessages(tag);
            handler.postAtTime(task, tag, SystemClock.uptimeMillis() + delayMs);
        }
    }
}
