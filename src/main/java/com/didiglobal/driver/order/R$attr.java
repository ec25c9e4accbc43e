package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$attr {
    private R$attr() {/*cannot be instantiated */}
}
