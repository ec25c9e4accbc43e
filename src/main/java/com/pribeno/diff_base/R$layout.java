package com.pribeno.diff_base;

/**bố cục giao diện người dùng xác định trong XML
 */
public final class R$layout {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$layout() {}
}
