/*
 * Interface for the second loader protocol; it has only the two callback-taking module calls, and
 * DynamiteLoaderV2Proxy implements them over binder.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;

public interface IDynamiteLoaderV2
    extends IInterface {
  public ObjectWrapper createModuleWithCallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2)
      throws RemoteException;

  public ObjectWrapper loadModuleWithCallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2)
      throws RemoteException;
}
