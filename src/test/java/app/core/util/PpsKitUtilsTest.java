/*
 * Tests three helpers of PpsKitUtils under Robolectric. The first builds a permissions dialog from
 * an AppInfo. The second routes an app-list command string to a numbered handler through the
 * shared TaskExecutor. The third formats an MD5 digest as hex. The tests share no state; the
 * command test must drain the executor before it reads what the handler stored.
 */
package app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.openalliance.ad.ppskit.inter.data.AppInfo;
import com.huawei.openalliance.adscore.R$id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.ads.kit.base.ads.CommandHandlers;
import app.ads.kit.base.ads.utils.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class PpsKitUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void permissionDialogListsTheAppPermissions() {
        AppInfo appInfo = new AppInfo();
        appInfo.appName = "Game";
        appInfo.permissions = Arrays.asList("Camera", "Location");

        PpsKitUtils.showPermissionsDialog(context, appInfo, null);

        // ShadowAlertDialog keeps the last dialog that was shown, so this only finds the dialog if
        // showPermissionsDialog calls show() itself.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permissions of Game",
                ((TextView) dialog.findViewById(R$id.hiad_permissions_dialog_content_title_tv)).getText().toString());
        // The list adapter has one row per permission, so the two entries Camera and Location give
        // a count of 2.
        assertEquals(2, ((ListView) dialog.findViewById(R$id.hiad_permissions_dialog_content_lv)).getAdapter().getCount());
    }

    @Test
    public void installedAppsCommandReachesItsHandler() throws Exception {
        PpsKitUtils.handleAppList("com.caller", context, "insAppsList");
        // Waiting up to 10 seconds on an empty task submitted after the command lets earlier
        // queued work finish first; get throws TimeoutException if the wait runs out.
        TaskExecutor.EXECUTOR.submit(() -> { }).get(10, TimeUnit.SECONDS);

        // Handler 2 keeps the ContentValues it received, keyed by caller package, so the lookup
        // uses the same "com.caller" passed to handleAppList.
        ContentValues values = CommandHandlers.getHandler(2).handled.get("com.caller");
        assertEquals(Integer.valueOf(2), values.getAsInteger("pps_inner_command"));
    }

    @Test
    public void md5KeepsLeadingZeros() {
        // The expected digest of "168" starts with two zero hex digits; a byte-to-hex conversion
        // that dropped them would give 30 characters instead of 32.
        assertEquals("006f52e9102a8d3be2fe5614f42ba989", PpsKitUtils.md5("168"));
    }
}
