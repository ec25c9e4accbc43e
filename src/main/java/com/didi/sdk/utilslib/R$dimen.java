/*
 * Non-instantiable resource holder class for this package that declares no fields.
 */
package com.didi.sdk.utilslib;

public final class R$dimen {

    private R$dimen() {
    }
}
