/*
 * Interface with no methods, taken as the store argument by ClientFlag, DebugFlag, LegacyFlag and
 * ServerFlag.
 */
package com.google.android.libraries.navigation.internal.flags6;

public interface FlagObserver {
}
