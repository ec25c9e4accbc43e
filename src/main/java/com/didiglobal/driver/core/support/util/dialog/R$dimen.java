/*
 * Declares no members, and its private constructor keeps it from being instantiated.
 */
package com.didiglobal.driver.core.support.util.dialog;

public final class R$dimen {
    private R$dimen() {}

}
