package com.didiglobal.driver.core;

/**
 * 
 * array wrapper
 * 
 */
public final class R$array {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$array() {
        // prevent instantiation
    }
}
