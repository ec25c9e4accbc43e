/*
 * Single-method callback that receives a boolean enabled flag.
 */
package com.google.android.libraries.navigation.internal.mapview;

public interface ToggleListener {
    void onToggle(boolean enabled);
}
