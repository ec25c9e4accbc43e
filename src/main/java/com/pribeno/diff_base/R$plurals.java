package com.pribeno.diff_base;

/**Chuỗi số nhiều được xác định trong XML
 */
public final class R$plurals {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$plurals() {}
}
