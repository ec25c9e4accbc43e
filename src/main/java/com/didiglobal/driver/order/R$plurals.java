package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$plurals {
    private R$plurals() {/*cannot be instantiated */}
}
