/*
 * Empty resource holder; the private constructor blocks creating instances.
 */
package com.didi.flutter.uni_omega;

public final class R$string {
    private R$string() {
    }
}
