/*
 * Object input stream that, once enableResolving has been called, replaces each deserialized
 * KeyHolder that carries a key with the object the resolver returns for that key. Holders with a
 * null key, and all other objects, pass through unchanged.
 */
package com.google.android.libraries.navigation.internal.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

final class ResolvingObjectInputStream extends ObjectInputStream {
    private final HawaiiYawHandler resolver;

    ResolvingObjectInputStream(InputStream inputStream, HawaiiYawHandler resolver1) throws IOException {
        super(inputStream);
        resolver = resolver1;
    }

    @Override
    protected final Object resolveObject(Object obj) throws IOException {
        if (obj instanceof KeyHolder) {
            ExpiringKey key = ((KeyHolder) obj).key;
            if (key != null) {
                obj = resolver.resolve(key);
            }
        }
        return obj;
    }

    /**
     * The stream calls resolveObject only after this has been called, so call it before the first
     * readObject.
     */
    final void enableResolving() {
        enableResolveObject(true);
    }
}
