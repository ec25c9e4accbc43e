/*
 * Declares no members; its private constructor blocks creating any instance.
 */
package com.didichuxing.meter;

public final class R$anim {
    private R$anim() {
    }
}
