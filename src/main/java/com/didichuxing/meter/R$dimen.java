/*
 * Has no fields or methods; the private constructor stops all instantiation.
 */
package com.didichuxing.meter;

public final class R$dimen {
    private R$dimen() {
    }
}
