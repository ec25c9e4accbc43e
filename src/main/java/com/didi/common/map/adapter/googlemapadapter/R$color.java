/*
 * Member-less final class, made uninstantiable by its private no-argument constructor.
 */
package com.didi.common.map.adapter.googlemapadapter;

public final class R$color {
    private R$color() {
    }
}
