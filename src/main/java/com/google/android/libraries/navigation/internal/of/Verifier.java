/*
 * Decides whether a request may proceed, given its context, key, payload, Checker and optional
 * decision; Gate returns the result directly, and true lets the request proceed.
 */
package com.google.android.libraries.navigation.internal.of;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.oi.Decision;

public interface Verifier {
    boolean verify(
            BasisContext basisContext,
            HashKey hashKey,
            byte[] data,
            Checker checker,
            Optional<Decision> decision);
}
