/*
 * Empty final class with no members; its private constructor prevents creating instances.
 */
package com.didiglobal.driver.order.setting;

public final class R$string {
    private R$string() {
    }
}
