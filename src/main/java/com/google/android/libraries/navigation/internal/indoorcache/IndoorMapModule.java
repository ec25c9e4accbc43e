/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

public final class IndoorMapModule {
}
