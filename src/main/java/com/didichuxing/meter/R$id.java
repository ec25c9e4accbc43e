/*
 * Contains no members; final with a private constructor, never instantiated.
 */
package com.didichuxing.meter;

public final class R$id {
    private R$id() {
    }
}
