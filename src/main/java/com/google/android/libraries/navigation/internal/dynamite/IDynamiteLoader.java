/*
 * Interface for the first loader protocol, implemented on the client side by DynamiteLoaderProxy.
 * It holds three int-returning version calls and four calls that return an ObjectWrapper. Each
 * call can throw RemoteException when the binder transaction fails.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;

public interface IDynamiteLoader
    extends IInterface {
  public int checkLocalVersion(ObjectWrapper objectWrapper, String str, boolean z)
      throws RemoteException;

  public int checkVersion(ObjectWrapper objectWrapper, String str, boolean z)
      throws RemoteException;

  public ObjectWrapper createModule(ObjectWrapper objectWrapper, String str, int i)
      throws RemoteException;

  public int getLoaderVersion()
      throws RemoteException;

  /**
   * In DynamiteLoaderProxy a null binder in the reply comes back as a null ObjectWrapper, so
   * implementations through that proxy can return null.
   */
  public ObjectWrapper loadModule(ObjectWrapper objectWrapper, String str, int i)
      throws RemoteException;

  public ObjectWrapper loadModuleAt(ObjectWrapper objectWrapper, String str, boolean z, long j)
      throws RemoteException;

  public ObjectWrapper loadModuleWithCallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2)
      throws RemoteException;
}
