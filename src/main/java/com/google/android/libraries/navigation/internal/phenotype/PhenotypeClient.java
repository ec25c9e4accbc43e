/*
 * Client for the phenotype service: it hands its ServiceClient base the values for binding through
 * overridden getters, namely a fixed service version, the descriptor and start action strings, and
 * the required features. When a binder arrives, asInterface turns it into a PhenotypeService,
 * using the in-process object if there is one and otherwise wrapping the binder in
 * PhenotypeServiceProxy.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.api.ClientCallbacks;
import com.google.android.libraries.navigation.internal.api.ClientFailureListener;
import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.client.ServiceClient;
import com.google.android.libraries.navigation.internal.connection.ConnectionCallbacks;
import com.google.android.libraries.navigation.internal.connection.ConnectionFailedListener;
import com.google.android.libraries.navigation.internal.availability.PackageVersion;
import com.google.android.libraries.navigation.internal.flags2.FeatureVersions;

public class PhenotypeClient extends ServiceClient {
    @Override
    public final int getServiceVersion() {
        return 9410000;
    }

    public PhenotypeClient(Context context, Looper looper, ClientSettings clientSettings,
                           ClientCallbacks callbacks,
                           ClientFailureListener connectionFailedListener) {
        // Callers must pass callbacks that also implement ConnectionCallbacks and
        // ConnectionFailedListener, or these casts throw ClassCastException; 51 is forwarded
        // unchanged to the base.
        super(context, looper, 51, clientSettings, (ConnectionCallbacks) callbacks,
                (ConnectionFailedListener) connectionFailedListener);
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    protected final IInterface asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy around nothing.
        if (binder == null) {
            return null;
        }
        IInterface service =
                binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        // queryLocalInterface returns an object only when the binder lives in this process; using
        // it directly skips parceling, while a remote binder is wrapped in the proxy.
        return service instanceof PhenotypeService ? (PhenotypeService) service
                : new PhenotypeServiceProxy(binder);
    }

    @Override
    public final PackageVersion[] getRequiredFeatures() {
        return FeatureVersions.FEATURES;
    }
}
