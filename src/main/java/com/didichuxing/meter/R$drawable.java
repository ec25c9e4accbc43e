/*
 * Final, memberless class; its only constructor is private, so no instances.
 */
package com.didichuxing.meter;

public final class R$drawable {
    private R$drawable() {
    }
}
