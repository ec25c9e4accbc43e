/*
 * Implements FlagSource with no members, and FlagGate's constructor wraps one instance of it.
 */
package com.google.android.libraries.navigation.internal.experimentflags;

public final class NoOpFlagSource implements FlagSource {
}
