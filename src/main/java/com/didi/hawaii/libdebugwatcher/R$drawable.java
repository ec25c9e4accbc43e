/*
 * Empty final class whose private constructor blocks instantiation; it declares no members.
 */
package com.didi.hawaii.libdebugwatcher;

public final class R$drawable {
    private R$drawable() {
    }
}
