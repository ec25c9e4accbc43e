/*
 * Binder callback interface through which results of phenotype service requests come back, one
 * method per result kind. Every method takes a Status2 first, and some add a single payload such
 * as a configuration bundle, flag values, overrides or a version number. PhenotypeCallbacksStub
 * maps numbered transactions onto these methods, and PhenotypeServiceProxy passes an
 * implementation along with each request that expects a result.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.api.Status2;
import com.google.android.libraries.navigation.internal.flags2.ConfigurationBundle;
import com.google.android.libraries.navigation.internal.flags2.Configurations;
import com.google.android.libraries.navigation.internal.flags2.FlagOverrides;
import com.google.android.libraries.navigation.internal.flags2.FlagValues;
import com.google.android.libraries.navigation.internal.flags2.Payload;

public interface PhenotypeCallbacks extends IInterface {
    void onSync(Status2 status) throws RemoteException;

    /**
     * The version value is the long that the stub reads for transaction 16.
     */
    void onSyncVersion(Status2 status, long version) throws RemoteException;

    void onFlagsUpdated(Status2 status, ConfigurationBundle configurationBundle) throws RemoteException;

    /**
     * Receives the Payload parcel that the stub reads for transaction 7.
     */
    void onFlagOverride(Status2 status, Payload payload) throws RemoteException;

    void onFlagValues(Status2 status, FlagValues flagValues) throws RemoteException;

    void onConfigurations(Status2 status, Configurations configurations) throws RemoteException;

    /**
     * Receives FlagOverrides, a different type from the Payload that onFlagOverride gets.
     */
    void onSnapshot(Status2 status, FlagOverrides flagOverrides) throws RemoteException;

    void onClear(Status2 status) throws RemoteException;

    void onFlagsRemoved(Status2 status, ConfigurationBundle configurationBundle) throws RemoteException;

    void onStart(Status2 status) throws RemoteException;

    void onStop(Status2 status) throws RemoteException;

    void onRefresh(Status2 status) throws RemoteException;

    void onReset(Status2 status) throws RemoteException;

    /**
     * The stub reads a long for transaction 11 and drops it, so only the status reaches this
     * method.
     */
    void onRelease(Status2 status) throws RemoteException;

    void onPause(Status2 status) throws RemoteException;

    void onResume(Status2 status) throws RemoteException;
}
