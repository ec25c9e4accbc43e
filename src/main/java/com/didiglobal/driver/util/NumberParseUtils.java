/*
 * Parses decimal integer strings, returning a given default or 0 when the input is null, empty or
 * not a valid int. It also holds DecimalFormat patterns for one and two decimal places.
 */
package com.didiglobal.driver.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 数值转义类
 */
public final class NumberParseUtils {

    private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    /**
     * 转成int类型,为空或解析失败时返回def
     */
    public static int parseIntOrDefault(String str, int def) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // For example, "12" gives 12. "1.5", "abc" and out-of-range "3000000000" throw
                // NumberFormatException, which is caught and falls through to def.
                return Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    /**
     * 转成int类型,默认为0
     */
    public static int parseInt(String str) {
        return parseIntOrDefault(str, 0);
    }

}
