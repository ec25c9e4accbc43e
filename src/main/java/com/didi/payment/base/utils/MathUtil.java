/*
 * Money helpers: multiplying decimal strings through BigDecimal, converting yuan amounts to
 * integer cents, and formatting cents as a two-decimal yuan string.
 */
package com.didi.payment.base.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金钱计算方法类
 */
public class MathUtil {

    /**
     * 乘法
     */
    public static double mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     *  元 转换为 分
     */
    public static int dollarToCent(double dollars){
        return dollarToCent(dollars,2);
    }

    public static int dollarToCent(double dollars, int base){
        // Adds 1/10^(base+1) before scaling so binary rounding error can't drop a cent. With base
        // 2, 0.29 stored as 0.28999… becomes about 0.291, times 100 is 29.1, truncated to 29
        // rather than 28.
        float offset = 1.0f / (int) Math.pow(10, base + 1);
        return (int) new BigDecimal(dollars + offset).multiply(new BigDecimal(100)).doubleValue();
    }

    public static int dollarToCent(float dollars){
        return dollarToCent(dollars, 2);
    }

    public static int dollarToCent(float dollars, int base) {
        float offset = 1.0f / (int) Math.pow(10, base + 1);
        return (int) new BigDecimal(dollars + offset).multiply(new BigDecimal(100)).doubleValue();
    }

    public static int dollarToCent(int dollars){
        return dollarToCent(dollars, 2);
    }

    public static int dollarToCent(int dollars, int base){
        float offset = 1.0f / (int) Math.pow(10, base + 1);
        return (int) new BigDecimal(dollars + offset).multiply(new BigDecimal(100)).doubleValue();
    }

    /**
     * 分转换为元 保留2为小数
     */
    public static String centToDollar(Double price) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Divides by 100 and formats to two decimals, e.g. 1234.0 gives "12.34"; a null price
        // fails on unboxing.
        return df.format(price / 100);
    }

}
