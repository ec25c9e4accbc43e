/*
 * Final class without members; private constructor prevents any instance being created.
 */
package com.didichuxing.meter;

public final class R$layout {
    private R$layout() {
    }
}
