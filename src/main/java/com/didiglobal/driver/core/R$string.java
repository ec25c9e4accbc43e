package com.didiglobal.driver.core;

/**
 * 
 * string wrapper
 * 
 */
public final class R$string {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$string() {
        // prevent instantiation
    }
}
