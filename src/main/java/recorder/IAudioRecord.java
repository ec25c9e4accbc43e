/*
 * Defines the binder contract for an audio recorder that runs behind an IBinder, often in another
 * process. Callers drive it with calls such as start, pause, resume, stop, save and commit. They
 * also register callback objects that the recorder uses to report state, errors, duration, file
 * slices and speech results. Stub is the base for the side that owns the recorder: its onTransact
 * unpacks each numbered transaction and calls the matching abstract method. Proxy is what
 * asInterface returns for a binder that belongs to another process. Each Proxy method writes a
 * descriptor token and its arguments into a Parcel and sends them under the same number the Stub
 * switches on, so both sides must agree on every number and on which calls are one-way.
 */
package recorder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException, so callers must handle a recorder process that died or
 * cannot be reached. Proxy sends start, stop, pause and resume one-way, so callers of those four
 * neither wait for them nor see exceptions they raise on the recorder side.
 */
public abstract interface IAudioRecord
  extends IInterface
{
  public abstract void setFileSliceListener(IFileSliceListener listener)
    throws RemoteException;

  public abstract void release()
    throws RemoteException;

  public abstract void setStateListener(IAudioStateListener listener)
    throws RemoteException;

  public abstract void reset()
    throws RemoteException;

  public abstract void flush()
    throws RemoteException;

  public abstract void finish()
    throws RemoteException;

  /**
   * This is the only method here that returns a value; it crosses the binder as an int in the
   * reply parcel, 1 for true and 0 for false.
   */
  public abstract boolean isRecording()
    throws RemoteException;

  public abstract void commit()
    throws RemoteException;

  /**
   * The method is void, so the only way back to the caller is the callback passed in, whose
   * onServerAddress takes a String.
   */
  public abstract void requestServerAddress(IGetDataServerAddressCallback callback)
    throws RemoteException;

  public abstract void cancel()
    throws RemoteException;

  public abstract void discard()
    throws RemoteException;

  public abstract void save()
    throws RemoteException;

  public abstract void pause()
    throws RemoteException;

  public abstract void setOutputPath(String path)
    throws RemoteException;

  public abstract void setSpeechDetectListener(ISpeechDetectListener listener)
    throws RemoteException;

  public abstract void resume()
    throws RemoteException;

  public abstract void start()
    throws RemoteException;

  public abstract void stop()
    throws RemoteException;

  public abstract void setErrorListener(IErrorListener listener)
    throws RemoteException;

  public abstract void setDurationChangedListener(IDurationChangedListener listener)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IAudioRecord
  {
    public Stub()
    {
      // Registering the descriptor on this object lets queryLocalInterface find it, so asInterface
      // can return this object itself rather than a Proxy when caller and implementation share a
      // process.
      attachInterface(this, "com.didi.sdk.audiorecorder.IAudioRecord");
    }

    /**
     * A null binder yields null. A binder whose local interface is an IAudioRecord is returned as
     * is, so calls run as plain method calls without parcels. Any other binder is wrapped in a new
     * Proxy that sends transactions over it.
     */
    public static IAudioRecord asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("com.didi.sdk.audiorecorder.IAudioRecord");
      if ((iin != null) && ((iin instanceof IAudioRecord)))
        return (IAudioRecord)iin;
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Each handled branch first calls enforceInterface, which throws if the caller wrote a
     * different descriptor token. It then reads arguments in the order the Proxy wrote them.
     * Returning true marks the code as handled, and unknown codes go to Binder's default handling.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: answer with the interface descriptor
      case 1598968902:
        reply.writeString("com.didi.sdk.audiorecorder.IAudioRecord");
        return true;
      // Codes 1 to 4 arrive one-way from the Proxy, so the caller is not waiting for a reply and
      // these branches write nothing to it.
      case 1:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        start();
        return true;
      case 2:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        stop();
        return true;
      case 3:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        pause();
        return true;
      case 4:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        resume();
        return true;
      case 5:
      {
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        boolean recording = isRecording();
        // The Proxy calls readException before readInt, so the no-exception marker must come first
        // or the client would misread the reply. For example, when recording is true the reply
        // holds the marker followed by the int 1.
        reply.writeNoException();
        int result = 0;
        if (recording)
          result = 1;
        reply.writeInt(result);
        return true;
      }
      case 6:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        // The path is read from the same position the Proxy wrote it, right after the token. A
        // null path written with writeString comes back as null.
        setOutputPath(data.readString());
        reply.writeNoException();
        return true;
      case 7:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        // The strong binder is turned back into a listener through that listener's own
        // Stub.asInterface. When the Proxy was given a null listener it writes a null binder, and
        // the listener Stubs in this package map a null binder to null.
        setStateListener(IAudioStateListener.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 8:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        cancel();
        reply.writeNoException();
        return true;
      case 9:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        setDurationChangedListener(IDurationChangedListener.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 10:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        release();
        reply.writeNoException();
        return true;
      case 11:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        setErrorListener(IErrorListener.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 12:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        reset();
        reply.writeNoException();
        return true;
      case 13:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        setFileSliceListener(IFileSliceListener.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 14:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        finish();
        reply.writeNoException();
        return true;
      case 15:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        setSpeechDetectListener(ISpeechDetectListener.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 16:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        discard();
        reply.writeNoException();
        return true;
      case 17:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        requestServerAddress(IGetDataServerAddressCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 18:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        flush();
        reply.writeNoException();
        return true;
      case 19:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        save();
        reply.writeNoException();
        return true;
      case 20:
        data.enforceInterface("com.didi.sdk.audiorecorder.IAudioRecord");
        commit();
        reply.writeNoException();
        return true;
      }
    }

    /**
     * Forwards every call over the held binder to the recorder side. asBinder returns that remote
     * binder, so passing a Proxy on to another binder call sends the recorder's binder again
     * rather than wrapping it a second time.
     */
    private static class Proxy
      implements IAudioRecord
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

      /**
       * Most methods follow this two-way pattern. They obtain a data parcel and a reply parcel and
       * write the token. They transact with flag 0, so the thread blocks until the recorder method
       * returns. Then readException rethrows any exception the remote side reported.
       */
      public void cancel()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(8, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          // Recycling in finally returns both parcels to the pool even when transact throws
          // RemoteException or readException rethrows.
          reply.recycle();
          data.recycle();
        }
      }

      public void commit()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(20, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void discard()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(16, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void finish()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(14, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void flush()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(18, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * isRecording reads the int only after readException, matching the order in which the Stub
       * writes the marker and then the value.
       */
      public boolean isRecording()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          boolean recording = false;
          // Any nonzero int counts as true, so a reply of 1 gives true and 0 gives false, and the
          // client does not depend on the Stub writing exactly 1.
          if (value != 0)
            recording = true;
          return recording;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Sent with flag 1, which is one-way. No reply parcel is allocated and transact returns
       * without waiting. When this returns, the recorder has not necessarily paused, and any
       * exception thrown by the remote pause never reaches this caller.
       */
      public void pause()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(3, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }

      public void release()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(10, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * A null callback is written as a null binder rather than failing here; the recorder side
       * then receives null from asInterface.
       */
      public void requestServerAddress(IGetDataServerAddressCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.remote.transact(17, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void reset()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(12, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void resume()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(4, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }

      public void save()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(19, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setDurationChangedListener(IDurationChangedListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          this.remote.transact(9, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setErrorListener(IErrorListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          this.remote.transact(11, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setFileSliceListener(IFileSliceListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          this.remote.transact(13, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * The String is written after the token and before transact; the Stub's readString must stay
       * in that same position.
       */
      public void setOutputPath(String path)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          data.writeString(path);
          this.remote.transact(6, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setSpeechDetectListener(ISpeechDetectListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          this.remote.transact(15, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * setStateListener passes the listener as a strong binder. If the listener is a local Stub,
       * its asBinder is the object itself, and the recorder receives a Proxy that calls back into
       * this process.
       */
      public void setStateListener(IAudioStateListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          this.remote.transact(7, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * One-way like pause: returning from start means only that the request was handed to the
       * binder, not that recording has begun. Checking isRecording afterwards is a two-way call
       * that does wait for a reply.
       */
      public void start()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(1, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }

      /**
       * Also one-way, so stop gives no acknowledgement and reports no failure to the caller.
       */
      public void stop()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.didi.sdk.audiorecorder.IAudioRecord");
          this.remote.transact(2, data, null, 1);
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
