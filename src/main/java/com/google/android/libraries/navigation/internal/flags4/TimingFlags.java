/*
 * Declares one long timing value and two boolean flags, which TimingFlagsProvider reads.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface TimingFlags {
    long getTimingValue();

    boolean isTimingFlagA();

    boolean isTimingFlagB();
}
