/*
 * Empty holder; private constructor and final modifier block instances and subclasses.
 */
package com.didichuxing.meter;

public final class R$integer {
    private R$integer() {
    }
}
