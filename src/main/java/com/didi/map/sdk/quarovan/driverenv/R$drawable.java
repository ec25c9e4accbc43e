/*
 * Non-instantiable resource holder for drawable entries; it declares no fields.
 */
package com.didi.map.sdk.quarovan.driverenv;

public final class R$drawable {
    private R$drawable() {
    }
}
