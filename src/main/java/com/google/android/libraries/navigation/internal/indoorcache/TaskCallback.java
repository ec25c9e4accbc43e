/*
 * Single-method callback interface with a no-argument completion notification.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

public interface TaskCallback {
    void onComplete();
}
