/*
 * Final class with no members; its private constructor prevents any instance.
 */
package com.didiglobal.sdk.hummer;

public final class R$string {
    private R$string() {
    }
}
