/*
 * Callback that receives a QuotaResult through onResult.
 */
package com.google.android.libraries.navigation.internal.add;

/** Receives a result. */
public interface ResultCallback {
    public void onResult(QuotaResult result);
}
