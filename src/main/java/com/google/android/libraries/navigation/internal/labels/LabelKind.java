/*
 * Three int kind codes, 1 to 3, for primary, secondary and tertiary labels, also held in a private
 * array.
 */
package com.google.android.libraries.navigation.internal.labels;

final class LabelKind {
    public static final int KIND_PRIMARY = 1;
    public static final int KIND_SECONDARY = 2;
    public static final int KIND_TERTIARY = 3;

    private static final int[] VALUES = new int[]{KIND_PRIMARY, KIND_SECONDARY, KIND_TERTIARY};

}
