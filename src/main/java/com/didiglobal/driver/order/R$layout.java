package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$layout {
    private R$layout() {/*cannot be instantiated */}
}
