/*
 * Non-instantiable resource holder for integer entries; it declares no fields.
 */
package com.didi.map.sdk.quarovan.driverenv;

public final class R$integer {
    private R$integer() {
    }
}
