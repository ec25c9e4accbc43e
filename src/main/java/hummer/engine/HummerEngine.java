package hummer.engine;

import android.content.Context;

import registry.HummerRegistry;

/**
 * Sets up Hummer for a name space: its config is registered, so the name space's logs reach its
 * listener.
 */
public final class HummerEngine {

    private HummerEngine() {
    }

    public static void init(Context context, HummerEngineConfig config) {
        HummerRegistry.register(config);
    }
}
