/*
 * Empty resource holder; the private constructor blocks creating instances.
 */
package com.didi.flutter.uni_apollo;

public final class R$layout {
    private R$layout() {
    }
}
