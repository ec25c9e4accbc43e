package com.didiglobal.driver.online;

/**
 * Empty resource holder; the private constructor blocks instances.
 */
public final class R$string {
    private R$string() {/*cannot be instantiated */}
}
