package com.didi.payment.wallet.global.wallet.view.view.home.version;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class HomeVersionManager {
    @NotNull
    public static final HomeVersionManager INSTANCE = new HomeVersionManager();

    @NotNull
    public static final Map<Integer, IVersion> verMapManager;

    @NotNull
    public final Map<Integer, IVersion> getVerMapManager() {
        return verMapManager;
    }

    private HomeVersionManager() {
    }

    static {
        // Keys are home version numbers; LinkedHashMap keeps iteration in insertion order, 1
        // through 4.
        Map<Integer, IVersion> $this$verMapManager_u24lambda_u2d0 = new LinkedHashMap();
        $this$verMapManager_u24lambda_u2d0.put(1, new V1Home());
        $this$verMapManager_u24lambda_u2d0.put(2, new V2Home());
        $this$verMapManager_u24lambda_u2d0.put(3, new V3Home());
        $this$verMapManager_u24lambda_u2d0.put(4, new V4Home());
        // Filled once at class load and shared; getVerMapManager returns this same mutable map, so
        // any change a caller makes is seen everywhere.
        verMapManager = $this$verMapManager_u24lambda_u2d0;
    }
}
