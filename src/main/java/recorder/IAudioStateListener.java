package recorder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback that hears the recorder's state changes: started, paused, resumed, stopped. Each call is
 * one-way, like the recorder's other listeners.
 */
public interface IAudioStateListener extends IInterface {

    String DESCRIPTOR = "com.didi.sdk.audiorecorder.IAudioStateListener";

    void onStart() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onStop() throws RemoteException;

    abstract class Stub extends Binder implements IAudioStateListener {

        static final int TRANSACTION_ON_START = 1;
        static final int TRANSACTION_ON_PAUSE = 2;
        static final int TRANSACTION_ON_RESUME = 3;
        static final int TRANSACTION_ON_STOP = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAudioStateListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAudioStateListener) {
                return (IAudioStateListener) iin;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_ON_START:
                    data.enforceInterface(DESCRIPTOR);
                    onStart();
                    return true;
                case TRANSACTION_ON_PAUSE:
                    data.enforceInterface(DESCRIPTOR);
                    onPause();
                    return true;
                case TRANSACTION_ON_RESUME:
                    data.enforceInterface(DESCRIPTOR);
                    onResume();
                    return true;
                case TRANSACTION_ON_STOP:
                    data.enforceInterface(DESCRIPTOR);
                    onStop();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IAudioStateListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void send(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onStart() throws RemoteException {
                send(TRANSACTION_ON_START);
            }

            @Override
            public void onPause() throws RemoteException {
                send(TRANSACTION_ON_PAUSE);
            }

            @Override
            public void onResume() throws RemoteException {
                send(TRANSACTION_ON_RESUME);
            }

            @Override
            public void onStop() throws RemoteException {
                send(TRANSACTION_ON_STOP);
            }
        }
    }
}
