package com.didiglobal.driver.core;

/**
 * 
 * drawable wrapper
 * 
 */
public final class R$drawable {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$drawable() {
        // prevent instantiation
    }
}
