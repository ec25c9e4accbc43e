/*
 * Lists five label sizes; declaration order gives ordinals 0 for SMALL through 4 for EXTRA_LARGE.
 */
package com.google.android.libraries.navigation.internal.labels3;

/**
 * Label sizes
 */
public enum LabelSize {
    SMALL,
    MOD_SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
