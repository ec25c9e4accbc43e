package com.pribeno.diff_base;

/**đồ họa xác định trong XML
 */
public final class R$drawable {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$drawable() {}
}
