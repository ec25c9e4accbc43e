/*
 * Declares a final, member-less class whose private constructor blocks instantiation.
 */
package com.didi.common.map.adapter.googlemapadapter;

public final class R$anim {
    private R$anim() {
    }
}
