/*
 * Empty final class with no members; its private constructor prevents creating instances.
 */
package com.didiglobal.driver.order.pending;

public final class R$style {
    private R$style() {
    }
}
