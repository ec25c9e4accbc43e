/*
 * Declares no members; MapOverlay passes Token values into and out of queryFeatures and removeAll.
 */
package com.google.android.libraries.navigation.internal.ah;

public interface Token {
}
