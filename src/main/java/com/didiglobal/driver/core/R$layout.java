package com.didiglobal.driver.core;

/**
 * 
 * layout wrapper
 * 
 */
public final class R$layout {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$layout() {
        // prevent instantiation
    }
}
