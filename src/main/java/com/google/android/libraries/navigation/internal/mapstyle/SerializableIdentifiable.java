/*
 * Combines Identifiable's getValue with java.io.Serializable in one interface, adding no members.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import java.io.Serializable;

public interface SerializableIdentifiable extends Identifiable, Serializable {
}
