/*
 * Empty holder class whose private constructor blocks instantiation from outside.
 */
package com.didi.map.sdk.sharetrack;

public final class R$integer {
    private R$integer() {
    }
}
