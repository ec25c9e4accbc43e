/*
 * Declares an empty package-private final class with no members.
 */
package com.google.android.libraries.navigation.internal.overlays;

final class NoOpHolder {
}
