package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.il.p_2;
import com.google.android.libraries.navigation.internal.il.r_2;

/** Unchecked wrapper that carries a status out of a backend task. */
final class OfflineException extends RuntimeException {
    public OfflineException(p_2 code) {
        // The status is wrapped in r_2 and kept as the cause.
        super(new r_2(code));
    }
}
