package com.pribeno.diff_base;

/**
 * mảng được xác định trong XML
 */
public final class R$array {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$array() {}
}
