package com.didiglobal.driver.core;

/**
 * 
 * id wrapper
 * 
 */
public final class R$id {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$id() {
        // prevent instantiation
    }
}
