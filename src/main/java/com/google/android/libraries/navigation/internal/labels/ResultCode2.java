/*
 * Two int result codes, 1 and 2. isSecond tests for 2.
 */
package com.google.android.libraries.navigation.internal.labels;

final class ResultCode2 {
    public static final int FIRST = 1;
    public static final int SECOND = 2;

    private static final int[] VALUES = {FIRST, SECOND};

    /**
     * Passing 0 throws a NullPointerException instead of returning false.
     */
    static boolean isSecond(int value) {
        if (value == 0) {
            throw null;
        }
        return value == SECOND;
    }

}
