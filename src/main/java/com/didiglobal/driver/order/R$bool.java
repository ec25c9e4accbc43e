package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$bool {
    private R$bool() {/*cannot be instantiated */}
}
