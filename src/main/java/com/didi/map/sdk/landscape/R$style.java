/*
 * Empty final class; the private constructor stops any instance being made.
 */
package com.didi.map.sdk.landscape;

public final class R$style {
    
    private R$style() {
    }
}
