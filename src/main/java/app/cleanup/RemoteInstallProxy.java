/*
 * Sends a deeplink to the system ad app's landing page service over a bound service connection.
 * handleDeeplink holds lock and calls waitForService, which binds when no binder is held and waits
 * up to one second for onServiceConnected to set service and notify. The finally block then
 * unbinds and clears service, so each call binds afresh. A missing service package or a timeout
 * makes the call return false.
 */
package app.cleanup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.miui.systemAdSolution.landingPageV2.service.ILandingPageServiceV2;

import java.util.List;

import app.util.Logger;

public class RemoteInstallProxy {

    public Context context;

    public RemoteInstallProxy(Context context) {
        this.context = context;
    }

    public ILandingPageServiceV2 service;
    /**
     * Guards service and is the monitor that waitForService sleeps on and onServiceConnected
     * wakes.
     */
    public final Object lock = new Object();

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder bd) {
            try {
                synchronized (lock) {
                    // The binder is stored and waiters are notified under the same lock; a caller
                    // blocked in lock.wait resumes only after this block exits.
                    service = ILandingPageServiceV2.Stub.asInterface(bd);
                    lock.notifyAll();
                }
            } catch (Exception e) {
                Logger.error("RemoteInstallProxy", "onServiceConnected", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("RemoteInstallProxy", "onServiceDisconnected");
            synchronized (lock) {
                service = null;
            }
        }
    };


    public boolean handleDeeplink(String eventId, String url, String recommendData) {
        try {
            synchronized (lock) {
                // Must run while holding lock, because waitForService calls lock.wait, which
                // releases the lock so the connection callback can enter.
                if (waitForService()) {
                    Logger.debugAll("RemoteInstallProxy", "ready to launch", url, "via msa");
                    return service.handleDeeplinkViaMsa(eventId, url, recommendData);
                }
            }
        } catch (Exception e) {
            Logger.error("RemoteInstallProxy", "remote handle e : ", e);
        } finally {
            // Once connected, this unbinds after every attempt, whether it returned a result,
            // returned false or threw, so the connection is not kept between deeplinks.
            synchronized (lock) {
                if (isConnected()) {
                    context.unbindService(connection);
                    service = null;
                }
            }
        }
        return false;
    }

    public final boolean isConnected() {
        // Both checks are needed: a non-null binder counts only while the system ad app still
        // resolves the service intent.
        return hasSystemAdService(context) && service != null;
    }

    // Binds the system ad service if needed and waits up to one second for the connection.
    public final boolean waitForService() throws InterruptedException {
        if (service == null) {
            boolean isExistPkg = hasSystemAdService(context);
            if (isExistPkg) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("miui.intent.action.ad.LANDING_PAGE_SERVICEV2");
                    intent.setPackage("com.miui.systemAdSolution");
                    Logger.debug("RemoteInstallProxy", String.valueOf(context.bindService(intent, connection, Context.BIND_AUTO_CREATE)));
                } catch (Exception e) {
                    Logger.error("RemoteInstallProxy", "could not bind the service.", e);
                }
            }
        }

        // After a bind the callback normally arrives later, so the thread waits up to 1000 ms; a
        // timeout, or a wake-up without a binder, returns false.
        if (!isConnected()) {
            lock.wait(1000);
            return isConnected();
        }
        return true;
    }

    /**
     * Queries the package manager for services matching the landing page action in that package; a
     * null context, a null package manager, an empty result or an exception all give false.
     */
    public final boolean hasSystemAdService(Context context) {
        boolean isExist = false;
        try {
            Intent intent = new Intent();
            intent.setAction("miui.intent.action.ad.LANDING_PAGE_SERVICEV2");
            intent.setPackage("com.miui.systemAdSolution");
            if (context != null && context.getPackageManager() != null) {
                List<ResolveInfo> listResInfo = context.getPackageManager().queryIntentServices(intent, 0);
                if (listResInfo != null && listResInfo.size() > 0) {
                    isExist = true;
                    Logger.debug("RemoteInstallProxy", "find the ad service in systemAdSolution.");
                }
            }
        } catch (Exception e) {
            Logger.error("RemoteInstallProxy", "some exceptions occur when judge if there is the system ad app.", e);
        }

        if (!isExist) {
            Logger.info("RemoteInstallProxy", "there is no a systemAdSolution app.");
        }
        return isExist;
    }

}
