/*
 * Non-instantiable resource holder class for this package that declares no fields.
 */
package com.didi.sdk.store;

public final class R$id {

    private R$id() {
    }
}
