/*
 * Names the startup points at which an init step can run and maps a name string back to a
 * constant.
 */
package com.didiglobal.driver.core.init;

import java.util.Objects;

public enum InitTime {

    ON_APPLICATION_ATTACH,
    ON_APPLICATION_CREATE,
    AFTER_APPLICATION_CREATED,
    ON_FIRST_ACTIVITY;

    /**
     * Exact, case-sensitive name match; null or an unknown name gives null instead of throwing as
     * valueOf would.
     */
    public static InitTime getInitTime(String time) {
        for (InitTime initTime : InitTime.values()) {
            if (Objects.equals(time, initTime.name())) {
                return initTime;
            }
        }
        return null;
    }
}
