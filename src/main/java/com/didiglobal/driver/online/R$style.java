package com.didiglobal.driver.online;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$style {
    private R$style() {/*cannot be instantiated */}
}
