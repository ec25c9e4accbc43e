package com.pribeno.diff_base;

/**các loại kích thước được xác định trong XML
 */
public final class R$dimen {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$dimen() {}
}
