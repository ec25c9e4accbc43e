/*
 * Final and empty; its private constructor means no instance can exist.
 */
package com.didichuxing.meter;

public final class R$style {
    private R$style() {
    }
}
