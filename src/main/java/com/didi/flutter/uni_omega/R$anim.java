/*
 * Empty resource holder; the private constructor blocks creating instances.
 */
package com.didi.flutter.uni_omega;

public final class R$anim {
    private R$anim() {
    }
}
