package com.pribeno.diff_base;

/**số nguyên được xác định trong XML
 */
public final class R$integer {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$integer() {}
}
