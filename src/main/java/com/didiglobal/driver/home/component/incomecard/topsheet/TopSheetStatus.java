/*
 * Holds an integer status and a final enabled flag, both set only by the constructor, with no
 * accessors.
 */
package com.didiglobal.driver.home.component.incomecard.topsheet;

/**
 * 顶栏状态管理
 */
public final class TopSheetStatus {

    /** 状态 */
    private int status;
    /** 是否可用 */
    private final boolean enabled;

    public TopSheetStatus(int status, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
    }
}
