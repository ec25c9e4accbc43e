/*
 * Holds nothing; final and privately constructed, so it cannot be instantiated.
 */
package com.didichuxing.meter;

public final class R$bool {
    private R$bool() {
    }
}
