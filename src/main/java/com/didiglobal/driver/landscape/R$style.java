/*
 * Declares an empty final class; its private constructor blocks any instances.
 */
package com.didiglobal.driver.landscape;

public final class R$style {
    private R$style() {
    }
}
