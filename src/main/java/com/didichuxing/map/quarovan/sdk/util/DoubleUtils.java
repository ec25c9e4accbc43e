/*
 * Treats two doubles as equal when they differ by less than 1e-6.
 */
package com.didichuxing.map.quarovan.sdk.util;

public class DoubleUtils {

    public static boolean isNearlyEqual(double d1, double d2) {
        return Math.abs(d1 - d2) < 1e-6;
    }
}
