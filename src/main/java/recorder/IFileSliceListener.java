/*
 * Defines a binder callback with two notifications, one when a recording file slice starts and one
 * when it ends, each carrying a path String. The receiver extends Stub, and onTransact maps
 * transaction 1 to onFileSliceStarted and 2 to onFileSliceEnded. Proxy sends both one-way with the
 * same numbers. The sender does not wait, so a receiver gets the paths in the order the binder
 * delivers them, without acknowledging either.
 */
package recorder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IFileSliceListener
  extends IInterface
{
  public abstract void onFileSliceEnded(String path)
    throws RemoteException;

  public abstract void onFileSliceStarted(String path)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IFileSliceListener
  {
    public Stub()
    {
      attachInterface(this, "com.didi.sdk.audiorecorder.IFileSliceListener");
    }

    public static IFileSliceListener asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("com.didi.sdk.audiorecorder.IFileSliceListener");
      if ((iin != null) && ((iin instanceof IFileSliceListener)))
        return (IFileSliceListener)iin;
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
        reply.writeString("com.didi.sdk.audiorecorder.IFileSliceListener");
        return true;
      // Code 1 is handled inside the switch. Code 2 leaves the switch and falls to the
      // onFileSliceEnded call below, so only codes 1 and 2 reach a listener method.
      case 1:
        data.enforceInterface("com.didi.sdk.audiorecorder.IFileSliceListener");
        onFileSliceStarted(data.readString());
        return true;
      case 2:
      }
      data.enforceInterface("com.didi.sdk.audiorecorder.IFileSliceListener");
      // No reply is written for either notification, because the Proxy sends both one-way.
      onFileSliceEnded(data.readString());
      return true;
    }

    private static class Proxy
      implements IFileSliceListener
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

      public void onFileSliceEnded(String path)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IFileSliceListener");
          data.writeString(path);
          // Must use code 2, the number onTransact routes to onFileSliceEnded. Swapping the codes
          // here would deliver end events to the start method.
          this.remote.transact(2, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }

      public void onFileSliceStarted(String path)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IFileSliceListener");
          data.writeString(path);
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
