/*
 * Binder proxy that presents a remote IBinder as an ObjectWrapper, using the same descriptor
 * string that ObjectWrapperStub passes to its superclass.
 */
package com.google.android.libraries.navigation.internal.lifecycle;

import android.os.IBinder;

import com.google.android.libraries.navigation.internal.binder.BinderProxy;

/** Binder proxy for the IObjectWrapper interface. */
public final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {
  public ObjectWrapperProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
  }
}
