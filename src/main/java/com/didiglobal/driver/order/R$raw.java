package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$raw {
    private R$raw() {/*cannot be instantiated */}
}
