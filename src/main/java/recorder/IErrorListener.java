/*
 * Defines a one-method binder callback that carries an int error code from the recorder to a
 * listener. The receiver extends Stub, and onTransact unpacks transaction 1 into onError. Proxy
 * writes the code and sends it one-way, so the side raising the error neither blocks on the
 * listener nor learns whether the listener failed.
 */
package recorder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IErrorListener
  extends IInterface
{
  public abstract void onError(int errorCode)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IErrorListener
  {
    public Stub()
    {
      attachInterface(this, "com.didi.sdk.audiorecorder.IErrorListener");
    }

    public static IErrorListener asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("com.didi.sdk.audiorecorder.IErrorListener");
      if ((iin != null) && ((iin instanceof IErrorListener)))
        return (IErrorListener)iin;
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
        reply.writeString("com.didi.sdk.audiorecorder.IErrorListener");
        return true;
      // Only code 1 gets past the switch, because the other branches return. It is read with
      // readInt at the position where the Proxy wrote the code.
      case 1:
      }
      data.enforceInterface("com.didi.sdk.audiorecorder.IErrorListener");
      onError(data.readInt());
      return true;
    }

    private static class Proxy
      implements IErrorListener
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

      public void onError(int errorCode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IErrorListener");
          data.writeInt(errorCode);
          // One-way send with no reply parcel; this returns once the binder accepts the
          // transaction, whatever onError later does on the receiver.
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
