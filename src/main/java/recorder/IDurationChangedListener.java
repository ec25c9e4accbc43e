/*
 * Defines a one-method binder callback through which a recorder reports a duration as an int. The
 * receiver extends Stub, whose onTransact reads the int and calls onDurationChanged. Proxy, which
 * asInterface returns for a binder in another process, writes the int and sends transaction 1
 * one-way, so the reporting side never waits for the receiver.
 */
package recorder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IDurationChangedListener
  extends IInterface
{
  public abstract void onDurationChanged(int duration)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IDurationChangedListener
  {
    public Stub()
    {
      attachInterface(this, "com.didi.sdk.audiorecorder.IDurationChangedListener");
    }

    public static IDurationChangedListener asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("com.didi.sdk.audiorecorder.IDurationChangedListener");
      if ((iin != null) && ((iin instanceof IDurationChangedListener)))
        return (IDurationChangedListener)iin;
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
        reply.writeString("com.didi.sdk.audiorecorder.IDurationChangedListener");
        return true;
      // Code 1 leaves the switch and reaches the handling below; the default and
      // interface-descriptor branches have already returned.
      case 1:
      }
      data.enforceInterface("com.didi.sdk.audiorecorder.IDurationChangedListener");
      // Nothing is written to the reply because the Proxy sends this call one-way and reads no
      // reply.
      onDurationChanged(data.readInt());
      return true;
    }

    private static class Proxy
      implements IDurationChangedListener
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

      public void onDurationChanged(int duration)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IDurationChangedListener");
          data.writeInt(duration);
          // Flag 1 makes the report one-way: a slow receiver cannot block the sender, and
          // exceptions thrown by onDurationChanged are not reported back.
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
