/*
 * Non-instantiable resource holder for id entries; it declares no fields.
 */
package com.didi.map.sdk.quarovan.driverenv;

public final class R$id {
    private R$id() {
    }
}
