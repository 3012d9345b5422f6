/*
 * Covers two helpers: a proxy that hands a deep link to a landing-page service through a bound
 * binder interface, and a task that deletes an ad's downloaded APK. The service test fakes the
 * remote side with a Binder registered through Robolectric's shadows. It runs the proxy call on a
 * worker thread while the main looper is idled, so the bind connection can be delivered. The
 * cleanup test creates the APK at the path derived from the ad's action URL and checks that the
 * task removes it.
 */
package app.cleanup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.popup.activate.ActivatePrefs;
import app.util.FileNames;
import sdk.core.ad.AdDownloadHandler;

@RunWith(RobolectricTestRunner.class)
public class CleanupTest {

    @Test
    public void deepLinkGoesThroughTheSystemAdService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Filled in the order the proxy writes its three strings.
        final String[] received = new String[3];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Only the first transaction code is answered; any other code returns false.
                if (code != IBinder.FIRST_CALL_TRANSACTION) return false;
                // enforceInterface checks the interface token the proxy writes ahead of the
                // strings.
                data.enforceInterface("com.miui.systemAdSolution.landingPageV2.service.ILandingPageServiceV2");
                for (int i = 0; i < received.length; i++) received[i] = data.readString();
                reply.writeNoException();
                // After the no-exception marker the reply holds 1, which the test expects the
                // proxy to report as true.
                reply.writeInt(1);
                return true;
            }
        };
        ComponentName component = new ComponentName("com.miui.systemAdSolution", "com.miui.systemAdSolution.LandingPageService");
        // Registering the component and an intent filter for the action lets the intent resolve to
        // the fake service.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component,
                new IntentFilter("miui.intent.action.ad.LANDING_PAGE_SERVICEV2"));
        Intent intent = new Intent("miui.intent.action.ad.LANDING_PAGE_SERVICEV2").setPackage("com.miui.systemAdSolution");
        // Binding this intent connects to the Binder above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service);

        final RemoteInstallProxy bridge = new RemoteInstallProxy(app);
        final AtomicBoolean handled = new AtomicBoolean();
        // The call runs on its own thread while the main looper is idled below, so a call that
        // waits for the service connection can receive it.
        Thread caller = new Thread(() -> handled.set(bridge.handleDeeplink("com.dormevo.camera.palette", "com.example.game", "game://open")));
        caller.start();
        // Idles and joins in 10 ms steps until the caller finishes.
        while (caller.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            caller.join(10);
        }

        assertTrue(handled.get());
        // The three arguments reach the service unchanged and in the same order.
        assertArrayEquals(new String[]{"com.dormevo.camera.palette", "com.example.game", "game://open"}, received);
    }

    @Test
    public void apkCleanupDeletesTheAdsDownloadedApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseAdInfo ad = new BaseAdInfo();
        ad.actionUrl = "https://example.com/game.apk";
        // The file name comes from the action URL through FileNames.toFileName, with .apk added,
        // inside the directory from ActivatePrefs.getApkDir.
        File apk = new File(ActivatePrefs.getApkDir(app), FileNames.toFileName(ad.actionUrl) + ".apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        // The handler is built with null as its second argument and has only its ad set.
        AdDownloadHandler<BaseAdInfo> holder = new AdDownloadHandler<>(app, null);
        holder.adInfo = ad;

        new ApkCleanupTask(holder).run();

        assertFalse(apk.exists());
    }
}
