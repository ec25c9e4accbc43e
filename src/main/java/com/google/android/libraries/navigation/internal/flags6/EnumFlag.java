/*
 * Enum-typed flag built from a default value, an ImmutableSet of allowed values and the enum's
 * class.
 */
package com.google.android.libraries.navigation.internal.flags6;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;

public class EnumFlag<T extends Enum<T>> {

    public EnumFlag(T defaultValue, ImmutableSet<T> values, Class<T> enumClass) {
    }
}
