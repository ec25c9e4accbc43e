package com.didiglobal.driver.core.support.map;

/**
 * 定位模式
 *
 */
public enum LocationMode {
    /**
     * 普通
     */
    NORMAL,
    /**
     * 跟随
     */
    FOLLOWING
}
