/*
 * Holds no members, and the private constructor prevents any instance from being created.
 */
package com.didi.thirdpartylogin;

public final class R$string {
    private R$string() {
    }
}
