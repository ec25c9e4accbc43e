/*
 * Declares a single accessor through which an implementer supplies a DetailParcelable.
 */
package com.google.android.libraries.navigation.internal.parcel3;

public interface ParcelableProvider {
    DetailParcelable getParcelable();
}
