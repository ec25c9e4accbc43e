/*
 * Names the threads an init step can run on and maps a name string back to a constant.
 */
package com.didiglobal.driver.core.init;

import java.util.Objects;

public enum InitThread {

    MAIN,
    ASYNC,
    BACKGROUND;

    /**
     * Exact, case-sensitive name match; null or an unknown name gives null instead of throwing as
     * valueOf would.
     */
    public static InitThread getInitThread(String thread) {
        for (InitThread initThread : InitThread.values()) {
            if (Objects.equals(thread, initThread.name())) {
                return initThread;
            }
        }
        return null;
    }
}
