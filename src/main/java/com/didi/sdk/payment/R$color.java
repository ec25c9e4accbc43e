/*
 * Has no members; the private constructor prevents any instance.
 */
package com.didi.sdk.payment;

public final class R$color {
    private R$color() {
    }
}
