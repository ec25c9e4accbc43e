/*
 * Receives the point, in label-bounds coordinates, where a click action should tap.
 */
package com.google.android.libraries.navigation.internal.accessibility;

public interface TapListener {
    void performClickAt(float x, float y);
}
