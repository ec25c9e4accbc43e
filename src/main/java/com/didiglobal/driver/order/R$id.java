package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$id {
    private R$id() {/*cannot be instantiated */}
}
