/*
 * Non-final binder stub for ObjectWrapper, built with the same descriptor string that
 * ObjectWrapperProxy uses.
 */
package com.google.android.libraries.navigation.internal.lifecycle;

import com.google.android.libraries.navigation.internal.binder.BinderStub;

/** Binder stub for the IObjectWrapper interface. */
public class ObjectWrapperStub extends BinderStub
    implements ObjectWrapper {
  public ObjectWrapperStub() {
    super("com.google.android.gms.dynamic.IObjectWrapper");
  }
}
