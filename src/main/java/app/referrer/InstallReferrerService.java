/*
 * Defines the binder contract for requesting install-referrer data as a Bundle, and adapts an
 * IBinder to it. asInterface returns the in-process implementation when the binder has one.
 * Otherwise it returns a proxy whose single call writes the request Bundle into a parcel, performs
 * the transaction and reads the reply Bundle back.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import referrer.ParcelUtils;
import referrer.ReferrerBinderStub;
import referrer.ReferrerServiceProxy;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends ReferrerBinderStub implements InstallReferrerService {

        public static InstallReferrerService asInterface(IBinder binder) {
            // A null binder yields null. A binder whose local interface for this descriptor is not
            // this type gets wrapped in a new proxy.
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (iInterface instanceof InstallReferrerService)
                return (InstallReferrerService) iInterface;
            return new app.referrer.InstallReferrerService.Stub.Proxy2(binder);
        }

        public static class Proxy2 extends ReferrerServiceProxy implements InstallReferrerService {

            Proxy2(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel parcel = createRequestParcel();
                ParcelUtils.writeParcelable(parcel, bundle);
                parcel = transactAndReadReply(parcel);
                // Reads the result through Bundle.CREATOR and overwrites the argument variable, so
                // the caller receives the reply Bundle.
                bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                parcel.recycle();
                return bundle;
            }
        }
    }
}
