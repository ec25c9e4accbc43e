/*
 * Empty final class whose private constructor prevents creating any instance.
 */
package com.didichuxing.meter;

public final class R$color {
    private R$color() {
    }
}
