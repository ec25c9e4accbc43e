package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$integer {
    private R$integer() {/*cannot be instantiated */}
}
