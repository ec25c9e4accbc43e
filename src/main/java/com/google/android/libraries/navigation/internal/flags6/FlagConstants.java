/*
 * Final class that declares no members, so it holds no constants itself.
 */
package com.google.android.libraries.navigation.internal.flags6;

public final class FlagConstants {
}
