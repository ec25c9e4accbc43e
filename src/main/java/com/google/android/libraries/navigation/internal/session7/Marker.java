/*
 * Empty interface with no methods, implemented by Session.
 */
package com.google.android.libraries.navigation.internal.session7;

public interface Marker {
}
