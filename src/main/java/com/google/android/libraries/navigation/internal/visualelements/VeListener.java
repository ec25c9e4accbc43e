/*
 * Callback that VeLogger.onInteraction invokes with the possibly null log builder and
 * isInteraction set to true.
 */
package com.google.android.libraries.navigation.internal.visualelements;

import com.google.android.libraries.navigation.internal.tracing2.AccountWrappers.Account2;

public interface VeListener {
    void onEvent(Account2.AccountBuilder builder, boolean isInteraction);
}
