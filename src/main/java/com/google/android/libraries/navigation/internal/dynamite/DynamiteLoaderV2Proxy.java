/*
 * Client-side binder proxy for "com.google.android.gms.dynamite.IDynamiteLoaderV2", with two calls
 * that share one parcel layout: wrapper, string, int, then a second wrapper. The two differ only
 * in transaction code. A null reply binder is returned as null. Otherwise a same-process
 * ObjectWrapper is used directly, and any other binder is wrapped in an ObjectWrapperProxy.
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

public final class DynamiteLoaderV2Proxy
    extends BinderProxy
    implements IDynamiteLoaderV2 {
  /**
   * Uses transaction code 2 on this interface; the method of the same name in DynamiteLoaderProxy
   * sends code 8, so the codes must not be copied from one proxy to the other.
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
   * Sent as transaction 3, with the same argument order as loadModuleWithCallback.
   */
  @Override
  public final ObjectWrapper createModuleWithCallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2)
      throws RemoteException {
    ObjectWrapper objectWrapperProxy;
    Parcel reply;
    Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, objectWrapper);
    data.writeString(str);
    data.writeInt(i);
    ParcelUtils.writeStrongInterface(data, objectWrapper2);
    reply = transactAndReadReply(3, data);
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
   * Ties the binder to the V2 descriptor, which differs from the descriptor DynamiteLoaderProxy
   * uses.
   */
  DynamiteLoaderV2Proxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }
}
