/*
 * Object output stream that, once enableReplacing has been called, handles each written KeyHolder.
 * It looks up the holder's key through the resolver and attaches the resolver to that key. The
 * object itself is always written unchanged.
 */
package com.google.android.libraries.navigation.internal.persistence;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

final class ReplacingObjectOutputStream extends ObjectOutputStream {
    private final HawaiiYawHandler resolver;

    ReplacingObjectOutputStream(OutputStream outputStream, HawaiiYawHandler resolver1) throws IOException {
        super(outputStream);
        resolver = resolver1;
    }

    @Override
    protected final Object replaceObject(Object obj) throws IOException {
        if (obj instanceof KeyHolder) {
            resolver.keyFor((KeyHolder) obj).attach(resolver);
        }
        return obj;
    }

    /**
     * The stream calls replaceObject only after this has been called, so KeyHolders written before
     * it are not registered.
     */
    final void enableReplacing() {
        enableReplaceObject(true);
    }
}
