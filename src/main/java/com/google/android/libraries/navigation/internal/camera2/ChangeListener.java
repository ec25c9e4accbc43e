/*
 * Callback with no arguments that Viewport runs when its rectangles change.
 */
package com.google.android.libraries.navigation.internal.camera2;

public interface ChangeListener {
   void onChanged();
}
