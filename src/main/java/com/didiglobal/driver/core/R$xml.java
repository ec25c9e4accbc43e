package com.didiglobal.driver.core;

/**
 * 
 * xml wrapper
 * 
 */
public final class R$xml {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$xml() {
        // prevent instantiation
    }
}
