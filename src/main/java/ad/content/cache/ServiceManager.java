/*
 * Lazily created process-wide singleton that gives its ReporterManager base a fixed service name
 * and an implementation string built from IMPL_TAG.
 */
package ad.content.cache;

import android.content.Context;

import ad.content.cache.service.HmsServiceImpl;

public class ServiceManager extends ReporterManager {
    public static final byte[] lock = new byte[]{};
    public static ServiceManager instance;

    public ServiceManager(Context context) {
        super(context);
    }

    public static ServiceManager getInstance(Context context) {
        // Holding the shared lock ensures one instance even with concurrent callers; the Context
        // from the first call is kept and later Contexts are ignored.
        synchronized (lock) {
            if (instance == null) {
                instance = new ServiceManager(context);
            }
            return instance;
        }
    }

    @Override
    public String getServiceName() {
        return "HmsApiServiceManager";
    }

    @Override
    public String getServiceImpl() {
        return HmsServiceImpl.createImpl(IMPL_TAG);
    }
}
