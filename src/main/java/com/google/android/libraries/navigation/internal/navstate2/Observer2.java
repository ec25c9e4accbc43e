/*
 * A listener that receives the Subscribable itself, so it reads the value from there.
 */
package com.google.android.libraries.navigation.internal.navstate2;

public interface Observer2<T> {
   void onChanged(Subscribable<T> subscribable);
}
