package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$color {
    private R$color() {/*cannot be instantiated */}
}
