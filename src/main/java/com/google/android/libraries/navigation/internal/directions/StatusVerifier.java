package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class StatusVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new StatusVerifier();

    private StatusVerifier() {
    }

    @Override
    public final boolean isValid(int i) {
        return Status.forNumber(i) != null;
    }
}
