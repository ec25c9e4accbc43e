/*
 * Empty holder class; its only constructor is private, blocking outside instantiation.
 */
package com.global.didi.elvish;

public final class R$bool {
    private R$bool () {

    }
}
