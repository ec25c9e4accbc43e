package com.pribeno.diff_base;

/**Tài nguyên mipmap
 */
public final class R$mipmap {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$mipmap() {}
}
