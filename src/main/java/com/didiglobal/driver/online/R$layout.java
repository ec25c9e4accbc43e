package com.didiglobal.driver.online;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$layout {
    private R$layout() {/*cannot be instantiated */}
}
