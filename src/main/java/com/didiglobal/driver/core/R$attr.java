package com.didiglobal.driver.core;

/**
 * 
 * attr wrapper
 * 
 */
public final class R$attr {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$attr() {
        // prevent instantiation
    }
}
