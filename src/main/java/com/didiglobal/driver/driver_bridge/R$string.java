/*
 * Empty holder class whose only member is a private constructor.
 */
package com.didiglobal.driver.driver_bridge;

public final class R$string {

    private R$string() {
    }
}
