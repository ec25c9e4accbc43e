package com.didiglobal.driver.core;

/**
 * 
 * mipmap wrapper
 * 
 */
public final class R$mipmap {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$mipmap() {
        // prevent instantiation
    }
}
