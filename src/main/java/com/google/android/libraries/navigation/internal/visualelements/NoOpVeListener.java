/*
 * Implements VeListener with an empty onEvent, so giving it to VeLogger makes interaction
 * notifications have no effect.
 */
package com.google.android.libraries.navigation.internal.visualelements;

import com.google.android.libraries.navigation.internal.tracing2.AccountWrappers.Account2;

public final class NoOpVeListener implements VeListener {

    @Override
    public final void onEvent(Account2.AccountBuilder builder, boolean isInteraction) {
    }
}
