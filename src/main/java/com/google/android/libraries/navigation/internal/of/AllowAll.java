/*
 * Verifier that returns true for every call without reading any argument; Gate uses it as the
 * policy when the cached-verifier flag is off.
 */
package com.google.android.libraries.navigation.internal.of;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.oi.Decision;

final class AllowAll implements Verifier {
    @Override
    public final boolean verify(
            BasisContext basisContext,
            HashKey hashKey,
            byte[] data,
            Checker checker,
            Optional<Decision> decision) {
        return true;
    }
}
