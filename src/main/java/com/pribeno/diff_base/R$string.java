package com.pribeno.diff_base;

/**xác định chuỗi trong XML
 */
public final class R$string {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$string() {}
}
