package com.didiglobal.driver.core;

/**
 * 
 * integer wrapper
 * 
 */
public final class R$integer {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$integer() {
        // prevent instantiation
    }
}
