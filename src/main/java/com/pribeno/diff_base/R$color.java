package com.pribeno.diff_base;

/**giá trị màu sắc xác định trong XML
 */
public final class R$color {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$color() {}
}
