// Stand-in for the MIUI system ad service's AIDL interface: the caller's side, which hands a deep link to the service through a binder transaction.
package com.miui.systemAdSolution.landingPageV2.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILandingPageServiceV2 extends IInterface {

    boolean handleDeeplinkViaMsa(String sourcePackage, String packageName, String deepLink) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one neither extends Binder nor implements the interface
     * and has no onTransact, so it offers only asInterface and the caller-side Proxy and cannot
     * receive the call.
     */
    abstract class Stub {
        static final String DESCRIPTOR = "com.miui.systemAdSolution.landingPageV2.service.ILandingPageServiceV2";
        static final int TRANSACTION_handleDeeplinkViaMsa = IBinder.FIRST_CALL_TRANSACTION;

        public static ILandingPageServiceV2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILandingPageServiceV2) {
                return (ILandingPageServiceV2) local;
            }
            return new Proxy(binder);
        }

        static final class Proxy implements ILandingPageServiceV2 {
            final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean handleDeeplinkViaMsa(String sourcePackage, String packageName, String deepLink) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sourcePackage);
                    data.writeString(packageName);
                    data.writeString(deepLink);
                    remote.transact(TRANSACTION_handleDeeplinkViaMsa, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
