/*
 * Empty final holder class; its private constructor blocks any instantiation.
 */
package com.didi.sdk.envsetbase;

public final class R$drawable {

    private R$drawable() {
    }
}
