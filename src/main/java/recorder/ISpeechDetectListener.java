/*
 * Defines a binder callback that carries a speech detection result String to a listener. Unlike
 * the duration, error, file slice and server address callbacks, it is two-way. The Proxy sends
 * transaction 1 with flag 0 and waits until the Stub has called onSpeechDetected and written its
 * reply. This means the sender's thread is held for as long as the listener takes.
 */
package recorder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ISpeechDetectListener
  extends IInterface
{
  public abstract void onSpeechDetected(String result)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements ISpeechDetectListener
  {
    public Stub()
    {
      attachInterface(this, "com.didi.sdk.audiorecorder.ISpeechDetectListener");
    }

    public static ISpeechDetectListener asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("com.didi.sdk.audiorecorder.ISpeechDetectListener");
      if ((iin != null) && ((iin instanceof ISpeechDetectListener)))
        return (ISpeechDetectListener)iin;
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
        reply.writeString("com.didi.sdk.audiorecorder.ISpeechDetectListener");
        return true;
      case 1:
      }
      data.enforceInterface("com.didi.sdk.audiorecorder.ISpeechDetectListener");
      onSpeechDetected(data.readString());
      // Required because the Proxy calls readException on this reply; without the marker, the
      // blocked caller would not read a clean reply.
      reply.writeNoException();
      return true;
    }

    private static class Proxy
      implements ISpeechDetectListener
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

      public void onSpeechDetected(String result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.ISpeechDetectListener");
          data.writeString(result);
          // Flag 0 blocks until onSpeechDetected returns on the receiver, and readException then
          // rethrows any exception the receiver reported.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
