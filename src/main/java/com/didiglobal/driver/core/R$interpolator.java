package com.didiglobal.driver.core;

/**
 * 
 * interpolator wrapper
 * 
 */
public final class R$interpolator {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$interpolator() {
        // prevent instantiation
    }
}
