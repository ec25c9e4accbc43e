/*
 * Marker interface for Parcelable types that the mu helpers decode.
 */
package com.google.android.libraries.navigation.internal.mu;

import android.os.Parcelable;

public interface d_2 extends Parcelable {}
