package com.pribeno.diff_base;

/**
 * anim động
 */
public final class R$anim {
    /**
     * Private constructor so this holder class is never instantiated; it only groups constants.
     */
    private R$anim() {}
}
