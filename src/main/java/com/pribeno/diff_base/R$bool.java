package com.pribeno.diff_base;

/**bool được xác định trong XML
 */
public final class R$bool {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$bool() {}
}
