package com.didiglobal.driver.core;

/**
 * 
 * color wrapper
 * 
 */
public final class R$color {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$color() {
        // prevent instantiation
    }
}
