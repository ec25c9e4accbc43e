/*
 * Defines a binder callback that hands a single server address String to a waiting listener. It is
 * the callback type that IAudioRecord.requestServerAddress accepts. The receiver extends Stub, and
 * onTransact turns transaction 1 into onServerAddress. Proxy writes the String and sends it
 * one-way, so the recorder side does not wait for the callback to run.
 */
package recorder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IGetDataServerAddressCallback
  extends IInterface
{
  public abstract void onServerAddress(String address)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IGetDataServerAddressCallback
  {
    public Stub()
    {
      attachInterface(this, "com.didi.sdk.audiorecorder.IGetDataServerAddressCallback");
    }

    public static IGetDataServerAddressCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("com.didi.sdk.audiorecorder.IGetDataServerAddressCallback");
      if ((iin != null) && ((iin instanceof IGetDataServerAddressCallback)))
        return (IGetDataServerAddressCallback)iin;
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: answer with the interface descriptor
      case 1598968902:
        reply.writeString("com.didi.sdk.audiorecorder.IGetDataServerAddressCallback");
        return true;
      // Code 1 leaves the switch and reaches the read below; every other code has already returned
      // from inside the switch.
      case 1:
      }
      data.enforceInterface("com.didi.sdk.audiorecorder.IGetDataServerAddressCallback");
      // The String may be null if the sender passed null to writeString.
      onServerAddress(data.readString());
      return true;
    }

    private static class Proxy
      implements IGetDataServerAddressCallback
    {
      private IBinder remote;

      Proxy(IBinder remote)
      {
        this.remote = remote;
      }

      public IBinder asBinder()
      {
        return this.remote;
      }

      public void onServerAddress(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IGetDataServerAddressCallback");
          data.writeString(address);
          // One-way send: there is no reply, and exceptions thrown by onServerAddress on the
          // receiver are not seen here.
          this.remote.transact(1, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
    }
  }
}
