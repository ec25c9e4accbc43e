package com.global.didi.elvish;

/**
 * Each array holds the same ids, in the same order, as the same-named array in
 * com.ixsanor.permission. Changing one leaves the other's indexes as they were.
 */
public final class R$styleable {
    public static final int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130968636,
            2130969539
    };
    public static final int[] CoordinatorLayout = {
            2130969538, 2130970330
    };
    public static final int[] CoordinatorLayout_Layout = {
            16842931, 2130969572, 2130969573, 2130969574,
            2130969623, 2130969636, 2130969637
    };
    public static final int[] FontFamily = {
            2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315
    };
    public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130969307, 2130969316, 2130969318,
            2130969319, 2130970594
    };
    public static final int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
    public static final int[] GradientColorItem = {
            16843173, 16844052
    };

    /**
     * Private constructor: only static arrays live here.
     */
    private R$styleable () {

    }
}
