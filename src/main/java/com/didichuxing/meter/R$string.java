/*
 * No members at all; the private constructor rules out creating instances.
 */
package com.didichuxing.meter;

public final class R$string {
    private R$string() {
    }
}
