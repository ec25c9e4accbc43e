/*
 * Holds no fields or methods, and the private constructor blocks creating instances.
 */
package com.didiglobal.driver.core.support.util.dialog;

public final class R$layout {
    private R$layout() {}

}
