/*
 * Passes the initialization status from the client factory to TtsEngine.onInitialized. It is
 * registered when the engine is created.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.to.InitCallback;

final class InitListenerAdapter implements InitCallback {
    private final TtsEngine engine;

    InitListenerAdapter(TtsEngine engine) {
        this.engine = engine;
    }

    @Override // com.google.android.libraries.navigation.internal.to.InitCallback
    public final void onInit(int status) {
        this.engine.onInitialized(status);
    }
}
