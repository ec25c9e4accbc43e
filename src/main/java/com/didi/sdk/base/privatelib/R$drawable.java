/*
 * Empty final holder class; its private constructor blocks any instantiation.
 */
package com.didi.sdk.base.privatelib;

public final class R$drawable {

    private R$drawable() {
    }
}
