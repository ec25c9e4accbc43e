/*
 * Supplies the Tile2-to-LayerList RpcMethod by calling ProviderOverrides.overrideLayer with an
 * ApiRpcSpec. The static createSpeedLimits does the work and passes the result through
 * Providers2.checkNotNullFromProvides. An instance made by create stores the module and an
 * ApiRpcSpec provider, and each get reads a fresh ApiRpcSpec before calling createSpeedLimits.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.clientparams.ApiRpcSpec;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.tiles.LayerProtos.LayerList;
import com.google.android.libraries.navigation.internal.tiles.LayerProtos.Tile2;

public final class SpeedLimitProviderFactory implements Factory {
    private final ProviderOverrides module;

    private final Provider<ApiRpcSpec> source;

    /**
     * Neither argument is checked, so a null module or source only shows up once get runs.
     */
    private SpeedLimitProviderFactory(ProviderOverrides module, Provider<ApiRpcSpec> source) {
        this.module = module;
        this.source = source;
    }

    public static RpcMethod<Tile2, LayerList> createSpeedLimits(ProviderOverrides module, ApiRpcSpec apiRpcSpec) {
        return Providers2.checkNotNullFromProvides(module.overrideLayer(apiRpcSpec));
    }

    public static SpeedLimitProviderFactory create(ProviderOverrides module, Provider<ApiRpcSpec> source) {
        return new SpeedLimitProviderFactory(module, source);
    }

    @Override
    public final Object get() {
        return provideSpeedLimits();
    }

    private final RpcMethod<Tile2, LayerList> provideSpeedLimits() {
        return createSpeedLimits(this.module, this.source.get());
    }

}
