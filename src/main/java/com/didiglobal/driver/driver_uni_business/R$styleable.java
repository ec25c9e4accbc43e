/*
 * Holds only static int arrays of attribute resource ids, one array per styleable group, and
 * cannot be instantiated. Each array keeps its ids in a fixed order, so an id's position within
 * its array identifies that attribute, and reordering entries would shift every position. Some
 * groups share ids; for example, the last four entries of SplitPairRule also end
 * SplitPlaceholderRule.
 */
package com.didiglobal.driver.driver_uni_business;

/**
 * Attribute declaration definitions.
 */
public final class R$styleable {

    public static final int[] ActivityFilter = {2130968618, 2130968620};

    public static final int[] ActivityRule = {2130968639};

    public static final int[] Capability = {2130970042, 2130970191};

    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968636, 2130969539};

    public static final int[] FontFamily = {2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315};

    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969307, 2130969316, 2130969318, 2130969319, 2130970594};

    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] GradientColorItem = {16843173, 16844052};

    public static final int[] SplitPairFilter = {2130970022, 2130970127, 2130970128};

    public static final int[] SplitPairRule = {2130968916, 2130969263, 2130969264, 2130970243, 2130970244, 2130970245, 2130970246};

    public static final int[] SplitPlaceholderRule = {2130969986, 2130970243, 2130970244, 2130970245, 2130970246};

    private R$styleable() {
        // Private constructor to prevent instantiation
    }
}
