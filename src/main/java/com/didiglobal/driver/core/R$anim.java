package com.didiglobal.driver.core;

/**
 * 
 * anim wrapper
 * 
 */
public final class R$anim {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$anim() {
        // prevent instantiation
    }
}
