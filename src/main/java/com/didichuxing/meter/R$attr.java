/*
 * Final class with no members and a private constructor, so never instantiated.
 */
package com.didichuxing.meter;

public final class R$attr {
    private R$attr() {
    }
}
