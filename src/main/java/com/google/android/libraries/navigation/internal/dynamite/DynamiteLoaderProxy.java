/*
 * Client-side binder proxy for the remote "com.google.android.gms.dynamite.IDynamiteLoader"
 * interface: each method packs its arguments into a data parcel, sends it under a fixed
 * transaction code through BinderProxy, and unpacks the reply. Int-returning calls read one int.
 * Wrapper-returning calls read one binder and turn it into an ObjectWrapper. The order in which
 * each method writes its arguments has to match the order the remote side reads them, so
 * reordering writes or changing a code breaks the call even though it still compiles.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.libraries.navigation.internal.ipc.BinderProxy;
import com.google.android.libraries.navigation.internal.ipc.ParcelUtils;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapperProxy;

public final class DynamiteLoaderProxy
    extends BinderProxy
    implements IDynamiteLoader {
  /**
   * Sends transaction 6 with no arguments beyond what obtainData already put in the parcel, and
   * returns the single int in the reply.
   */
  @Override
  public final int getLoaderVersion()
      throws RemoteException {
    // The reply is recycled only after its int has been copied into a local, because reading a
    // recycled parcel is not valid.
    Parcel reply = transactAndReadReply(6, obtainData());
    int readInt = reply.readInt();
    reply.recycle();
    return readInt;
  }

  /**
   * Sends transaction 5 with the wrapper, the string and the boolean, in that order, and returns
   * the int reply.
   */
  @Override
  public final int checkLocalVersion(ObjectWrapper objectWrapper, String str, boolean z)
      throws RemoteException {
    Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, objectWrapper);
    data.writeString(str);
    ParcelUtils.writeBoolean(data, z);
    Parcel reply = transactAndReadReply(5, data);
    int readInt = reply.readInt();
    reply.recycle();
    return readInt;
  }

  /**
   * Same parcel layout as checkLocalVersion; only the transaction code, 3 instead of 5, tells the
   * remote side which check to run.
   */
  @Override
  public final int checkVersion(ObjectWrapper objectWrapper, String str, boolean z)
      throws RemoteException {
    Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, objectWrapper);
    data.writeString(str);
    ParcelUtils.writeBoolean(data, z);
    Parcel reply = transactAndReadReply(3, data);
    int readInt = reply.readInt();
    reply.recycle();
    return readInt;
  }

  /**
   * Sends transaction 4 with the wrapper, the string and the int, and returns the wrapper from the
   * reply, or null.
   */
  @Override
  public final ObjectWrapper createModule(ObjectWrapper objectWrapper, String str, int i)
      throws RemoteException {
    ObjectWrapper objectWrapperProxy;
    Parcel reply;
    Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, objectWrapper);
    data.writeString(str);
    data.writeInt(i);
    reply = transactAndReadReply(4, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    // A null binder in the reply becomes a null return value, so callers have to handle null.
    if (readStrongBinder == null) {
      objectWrapperProxy = null;
    } else {
      // queryLocalInterface gives the in-process object when the binder lives in this process,
      // which is then used directly with no proxy; for a binder from another process it gives
      // null, the instanceof test fails, and the binder is wrapped in an ObjectWrapperProxy.
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      objectWrapperProxy = queryLocalInterface instanceof ObjectWrapper
          ? (ObjectWrapper) queryLocalInterface
          : new ObjectWrapperProxy(readStrongBinder);
    }
    reply.recycle();
    return objectWrapperProxy;
  }

  /**
   * Same argument layout and reply handling as createModule, sent under transaction code 2.
   */
  @Override
  public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String str, int i)
      throws RemoteException {
    ObjectWrapper objectWrapperProxy;
    Parcel reply;
    Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, objectWrapper);
    data.writeString(str);
    data.writeInt(i);
    reply = transactAndReadReply(2, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    if (readStrongBinder == null) {
      objectWrapperProxy = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      objectWrapperProxy = queryLocalInterface instanceof ObjectWrapper
          ? (ObjectWrapper) queryLocalInterface
          : new ObjectWrapperProxy(readStrongBinder);
    }
    reply.recycle();
    return objectWrapperProxy;
  }

  /**
   * Like loadModule, but a second wrapper is written after the int and the call goes out as
   * transaction 8.
   */
  @Override
  public final ObjectWrapper loadModuleWithCallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2)
      throws RemoteException {
    ObjectWrapper objectWrapperProxy;
    Parcel reply;
    Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, objectWrapper);
    data.writeString(str);
    data.writeInt(i);
    ParcelUtils.writeStrongInterface(data, objectWrapper2);
    reply = transactAndReadReply(8, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    if (readStrongBinder == null) {
      objectWrapperProxy = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      objectWrapperProxy = queryLocalInterface instanceof ObjectWrapper
          ? (ObjectWrapper) queryLocalInterface
          : new ObjectWrapperProxy(readStrongBinder);
    }
    reply.recycle();
    return objectWrapperProxy;
  }

  /**
   * Writes a boolean and a long in place of the int, under transaction code 7; the reply is
   * handled as in createModule.
   */
  @Override
  public final ObjectWrapper loadModuleAt(ObjectWrapper objectWrapper, String str, boolean z, long j)
      throws RemoteException {
    ObjectWrapper objectWrapperProxy;
    Parcel reply;
    Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, objectWrapper);
    data.writeString(str);
    ParcelUtils.writeBoolean(data, z);
    data.writeLong(j);
    reply = transactAndReadReply(7, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    if (readStrongBinder == null) {
      objectWrapperProxy = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      objectWrapperProxy = queryLocalInterface instanceof ObjectWrapper
          ? (ObjectWrapper) queryLocalInterface
          : new ObjectWrapperProxy(readStrongBinder);
    }
    reply.recycle();
    return objectWrapperProxy;
  }

  /**
   * Binds the remote binder to the IDynamiteLoader descriptor string that BinderProxy is given.
   */
  DynamiteLoaderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }
}
