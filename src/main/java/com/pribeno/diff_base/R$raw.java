package com.pribeno.diff_base;

/**mô tả các tài nguyên thô xác định trong XML
 */
public final class R$raw {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$raw() {}
}
