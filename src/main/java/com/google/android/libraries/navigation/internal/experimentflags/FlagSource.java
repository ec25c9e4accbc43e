/*
 * A marker interface with no methods; it is the type that FlagGate's supplier yields.
 */
package com.google.android.libraries.navigation.internal.experimentflags;

public interface FlagSource {
}
