package com.didiglobal.driver.core;

/**
 * 
 * bool wrapper
 * 
 */
public final class R$bool {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$bool() {
        // prevent instantiation
    }
}
