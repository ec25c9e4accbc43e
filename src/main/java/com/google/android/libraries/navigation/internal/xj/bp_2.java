/*
 * Holds one shared bn_2 instance for callers to reuse.
 */
package com.google.android.libraries.navigation.internal.xj;

public final class bp_2 {
    public static final bn_2 a = new bn_2();
}
