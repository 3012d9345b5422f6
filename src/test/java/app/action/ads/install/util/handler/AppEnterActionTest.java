/*
 * Checks the action that enters an installed app for an ad. When the app is present, it returns
 * true, takes the type "app" and adds a report to ki.reports holding the ad data and 1. When the
 * package is absent, it returns false, leaves the type null and reports nothing. The static report
 * list is cleared at the start of each test.
 */
package app.action.ads.install.util.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.ads.ki;
import com.huawei.openalliance.ad.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.inter.data.AdContentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppEnterActionTest {
    /**
     * Builds ad data whose metadata names only the app package.
     */
    private static AdContentData adFor(String packageName) {
        AdContentData data = new AdContentData();
        data.metaData = new MetaData();
        data.metaData.apkInfo = new ApkInfo();
        data.metaData.apkInfo.packageName = packageName;
        return data;
    }

    @Test
    public void installedAppIsEnteredAndReported() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        // Installing the package in the shadow package manager is what makes the app count as
        // present.
        shadowOf(context.getPackageManager()).installPackage(info);
        // ki.reports is static, so it is cleared to make index 0 belong to this call.
        ki.reports.clear();
        AdContentData data = adFor("com.example.game");

        AppEnterAction action = new AppEnterAction(context, data);

        assertTrue(action.handle());
        assertEquals("app", action.getType());
        // The report holds the same data object, not a copy, followed by 1 as its second value.
        assertSame(data, ki.reports.get(0)[0]);
        assertEquals(1, ki.reports.get(0)[1]);
    }

    @Test
    public void missingAppPassesTheActionOn() {
        Context context = RuntimeEnvironment.getApplication();
        ki.reports.clear();
        AppEnterAction action = new AppEnterAction(context, adFor("com.example.absent"));

        assertFalse(action.handle());
        // The type is null when the app was not entered.
        assertNull(action.getType());
        assertTrue(ki.reports.isEmpty());
    }
}
