/*
 * Page lifecycle stages in callback order; isActive compares their declaration order.
 */
package com.didi.flutter.nacho.refactor;

public enum  LifecycleStage {
    ON_CREATE,
    ON_START,
    ON_RE_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
