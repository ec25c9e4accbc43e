package com.didiglobal.driver.core;

/**
 * 
 * style wrapper
 * 
 */
public final class R$style {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$style() {
        // prevent instantiation
    }
}
