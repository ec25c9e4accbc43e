/*
 * Empty final class; the private constructor stops any instance being made.
 */
package com.didi.map.sdk.map_for_driver_hawaii;

public final class R$anim {
    
    private R$anim() {
    }
}
