/*
 * Deprecated marker interface with no methods, taken by MapDelegate.setLegacyOnMapLoadedCallback.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

@Deprecated
public interface LegacyCallback {
}
