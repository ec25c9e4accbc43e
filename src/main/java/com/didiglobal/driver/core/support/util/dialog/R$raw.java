/*
 * Holds no fields or methods, and its private constructor forbids instantiation.
 */
package com.didiglobal.driver.core.support.util.dialog;

public final class R$raw {
    private R$raw() {}

}
