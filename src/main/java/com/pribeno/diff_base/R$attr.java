package com.pribeno.diff_base;

/**
 * thuộc tính được xác định trong XML
 */
public final class R$attr {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$attr() {}
}
