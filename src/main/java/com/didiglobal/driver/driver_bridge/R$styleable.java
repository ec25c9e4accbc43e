/*
 * Holds one public static int array of attribute ids for each styleable element, and cannot be
 * instantiated because its only constructor is private.
 */
package com.didiglobal.driver.driver_bridge;

public final class R$styleable {

    /**
     * Attributes for ActivityFilter element
     */
    public static final int[] ActivityFilter = { 2130968618, 2130968620 };

    /**
     * Attributes for ActivityRule element
     */
    public static final int[] ActivityRule = { 2130968639 };

    /**
     * Attributes for Capability element
     */
    public static final int[] Capability = { 2130970042, 2130970191 };

    /**
     * Attributes for ColorStateListItem element
     */
    public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968636, 2130969539 };

    /**
     * Attribute ids for the FontFamily element, seven entries, laid out like the commented arrays.
     */
    public static final int[] FontFamily = { 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315 };

    /**
     * Attributes for FontFamilyFont element
     */
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969307,
            2130969316, 2130969318, 2130969319, 2130970594 };

    /**
     * Attributes for GradientColor element
     */
    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051 };

    /**
     * Attributes for GradientColorItem element
     */
    public static final int[] GradientColorItem = { 16843173, 16844052 };

    /**
     * Attribute ids for the SplitPairFilter element, three entries.
     */
    public static final int[] SplitPairFilter = { 2130970022, 2130970127, 2130970128 };

    /**
     * Attributes for SplitPairRule element
     */
    public static final int[] SplitPairRule = { 2130968916, 2130969263, 2130969264, 2130970243, 2130970244, 2130970245,
            2130970246 };

    /**
     * Attribute ids for the SplitPlaceholderRule element. Four of its five entries also appear in
     * SplitPairRule.
     */
    public static final int[] SplitPlaceholderRule = { 2130969986, 2130970243, 2130970244, 2130970245, 2130970246 };

    private R$styleable() {
    }

}
