package com.pribeno.diff_base;

/**Đối tượng nội suy XML được xác định
 */
public final class R$interpolator {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$interpolator() {}
}
