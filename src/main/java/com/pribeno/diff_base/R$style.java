package com.pribeno.diff_base;

/**các kiểu được xác định trong XML
 */
public final class R$style {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$style() {}
}
