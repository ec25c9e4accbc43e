/*
 * Defines no constants, and the private constructor allows no instances.
 */
package com.didiglobal.lambo_flutter;

public final class R$dimen {
    private R$dimen() {}
}
