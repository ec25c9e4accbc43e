/*
 * Binds one HashKey and checks contexts against it by forwarding to Gate.check. Its toString is
 * the key's own, for example java_hash=5 for an IntHash.
 */
package com.google.android.libraries.navigation.internal.of;

public final class Gatekeeper {
    private final HashKey hashKey;

    public Gatekeeper(HashKey hashKey) {
        this.hashKey = hashKey;
    }

    public final boolean check(BasisContext basisContext, byte[] data) {
        return Gate.check(basisContext, hashKey, data);
    }

    @Override
    public final String toString() {
        return hashKey.toString();
    }
}
