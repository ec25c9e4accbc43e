/*
 * Receives one result value; annotated to be called on the UI thread.
 */
package com.google.android.libraries.navigation.internal.routing6;

import androidx.annotation.UiThread;

/** A callback. */
public interface ResultCallback<T> {
   @UiThread
   void onResult(T result);
}
