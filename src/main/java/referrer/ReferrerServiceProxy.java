/*
 * Client-side binder proxy for the install referrer service: createRequestParcel starts a request
 * with the descriptor as interface token, and transactAndReadReply sends it with transaction code
 * 1 and rethrows any exception the remote side reported.
 */
package referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ReferrerServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected final Parcel createRequestParcel() {
        final Parcel data = Parcel.obtain();

        data.writeInterfaceToken(this.descriptor);

        return data;
    }

    /**
     * The request is always recycled; the reply is recycled only when a RuntimeException escapes,
     * otherwise the caller owns it and must recycle it.
     */
    protected final Parcel transactAndReadReply(Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();

        try {
            remote.transact(1, data, reply, 0);

            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();

            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }

    protected ReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
