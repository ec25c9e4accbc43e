package com.pribeno.diff_base;

/** tệp XML tùy ý
 */
public final class R$xml {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$xml() {}
}
