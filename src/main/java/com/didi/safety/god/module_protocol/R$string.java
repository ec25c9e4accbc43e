/*
 * Holds no members and cannot be instantiated, its only constructor being private.
 */
package com.didi.safety.god.module_protocol;

public final class R$string {

    private R$string() {
    }

}
