/*
 * The static createRoutes asks ProviderOverrides.overrideRoute for the export-request RPC spec for
 * a given ThirdRpcService and passes it through Providers2.checkNotNullFromProvides.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResultList;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;

public final class NavigationProviderFactory implements Factory {

    public static RpcRequestSpec<ExportRequest, ExportResultList> createRoutes(ProviderOverrides module, com.google.android.libraries.navigation.internal.clientparams.ThirdRpcService service) {
        return Providers2.checkNotNullFromProvides(module.overrideRoute(service));
    }

    @Override
    public final Object get() {
        // The instance get always throws NoSuchMethodError, so only the static method yields a
        // value.
        throw new NoSuchMethodError();
    }

}
