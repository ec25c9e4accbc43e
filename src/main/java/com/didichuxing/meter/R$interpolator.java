/*
 * Declares nothing but a private constructor, so it cannot be instantiated.
 */
package com.didichuxing.meter;

public final class R$interpolator {
    private R$interpolator() {
    }
}
