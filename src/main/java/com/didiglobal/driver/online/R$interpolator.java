package com.didiglobal.driver.online;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$interpolator {
    private R$interpolator() {/*cannot be instantiated */}
}
