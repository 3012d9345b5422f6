/*
 * Checks two activities that the app's own screens never start. The manifest must name
 * ManageSpaceActivity as the application's manage-space screen, and that screen must stay open
 * after setup. SystemBrowserActivity must always finish at once, and it starts a browser only when
 * the package manager knows one. Both checks run under Robolectric against the real application
 * and its package manager.
 */
package com.dormevo.camera.palette.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parts only the manifest names: the system, the push SDK or another app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ManifestOnlyComponentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manageSpaceScreenIsTheApplicationsAndStarts() {
        // manageSpaceActivityName is read from the merged manifest, so this fails if the attribute
        // is removed or names another class.
        assertEquals(ManageSpaceActivity.class.getName(), app.getApplicationInfo().manageSpaceActivityName);
        ManageSpaceActivity screen = Robolectric.buildActivity(ManageSpaceActivity.class).setup().get();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void browserTrampolineOpensTheBrowserAndFinishes() {
        // This first pass runs with no browser registered; create() alone is enough for the
        // activity to decide, and it must finish without starting anything.
        SystemBrowserActivity without = Robolectric.buildActivity(SystemBrowserActivity.class).create().get();
        assertNull("no browser installed", shadowOf(without).getNextStartedActivity());
        assertTrue(without.isFinishing());

        // Registers a browser activity with a MAIN plus LAUNCHER filter in the shadow package
        // manager; the second instance below sees it, the first one above did not.
        ComponentName browser = new ComponentName("com.heytap.browser", "com.heytap.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, launcher);

        SystemBrowserActivity trampoline = Robolectric.buildActivity(SystemBrowserActivity.class).create().get();
        // The started intent must carry an explicit component, and only its package is compared.
        assertEquals("com.heytap.browser", shadowOf(trampoline).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(trampoline.isFinishing());
    }
}
