package com.google.android.libraries.navigation.internal.su;

// Integer-coded values 1 to 3; d holds all of them.
final class f {
    /**
     * The declaration order differs from the numeric order; a is 1, b is 2 and c is 3.
     */
    public static final int a = 1;
    public static final int c = 3;
    public static final int b = 2;
    /**
     * Built once at class load, listing the values in ascending numeric order.
     */
    private static final int[] d = a();

    private static int[] a() {
        return new int[]{1, 2, 3};
    }
}
