package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$array {
    private R$array() {/*cannot be instantiated */}
}
