/*
 * Passes the initialization status to TtsEngine.onInitialized after setLocale asks the client
 * factory to initialize again.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.to.InitCallback;

final class LocaleInitAdapter implements InitCallback {
    private final TtsEngine engine;

    LocaleInitAdapter(TtsEngine engine) {
        this.engine = engine;
    }

    @Override // com.google.android.libraries.navigation.internal.to.InitCallback
    public final void onInit(int status) {
        this.engine.onInitialized(status);
    }
}
