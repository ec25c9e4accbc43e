package com.pribeno.diff_base;

/**
 * anim đối tượng hiệu ứng
 */
public final class R$animator {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$animator() {}
}
