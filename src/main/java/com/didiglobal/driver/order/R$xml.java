package com.didiglobal.driver.order;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$xml {
    private R$xml() {/*cannot be instantiated */}
}
