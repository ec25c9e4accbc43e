/*
 * Receives the outcome of a map action such as a camera animation, through onComplete or onError.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

public interface ActionCallback {

    void onComplete() throws RemoteException;

    void onError() throws RemoteException;
}
