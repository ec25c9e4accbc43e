package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$drawable {
    private R$drawable() {/*cannot be instantiated */}
}
