package com.pribeno.diff_base;

/**hằng số id, được xác định trong XML hoặc mã số
 */
public final class R$id {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$id() {}
}
