/*
 * Empty marker interface; the route and lifecycle listener interfaces extend it.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public interface NavStateListener {
}
