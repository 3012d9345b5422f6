package com.dormevo.camera.palette;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The aapt-built resources and manifest reach the host: the launcher resolves, R's values load. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void manifestNamesTheLauncherAndResourcesLoad() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.dormevo.camera.palette");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals("com.dormevo.camera.palette.ui.splash.SplashActivityZs", found.get(0).activityInfo.name);
        assertEquals("Palette Camera", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
