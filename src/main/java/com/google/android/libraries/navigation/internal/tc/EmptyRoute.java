/*
 * Declares a final class with no members beyond its implicit constructor.
 */
package com.google.android.libraries.navigation.internal.tc;

public final class EmptyRoute {
}
