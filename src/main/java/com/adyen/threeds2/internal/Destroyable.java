/*
 * Contract for objects that can wipe their own state and report whether that has happened.
 */
package com.adyen.threeds2.internal;

public interface Destroyable {
    void destroy();

    boolean isDestroyed();
}
