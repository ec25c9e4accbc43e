/*
 * Marker interface that adds no methods; any type implementing it becomes java.io.Serializable.
 */
package com.google.android.libraries.navigation.internal.serialization;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
