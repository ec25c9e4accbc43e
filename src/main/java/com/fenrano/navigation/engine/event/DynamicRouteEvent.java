/*
 * Carries the data for a dynamic route tip: a time offset, an amount as text, a message, a type
 * code and an A/B test value, all stored as passed.
 */
package com.fenrano.navigation.engine.event;

/**
 * 动态路线option Tips
 */
public class DynamicRouteEvent extends NaviEvent {

    /**
     * 时间偏差
     */
    private final int offsetTime;
    /**
     * 金额
     */
    private final String money;

    private final String msg;
    /**
     * 类型
     */
    private final int type;

    /**
     * 动态路线A/B测试
     */
    private final int abTest;

    /**
     * Argument order is offsetTime, money, msg, type, abTest. money and msg are both Strings, so
     * swapping them still compiles.
     */
    public DynamicRouteEvent(int offsetTime, String money, String msg, int type, int abTest) {
        this.offsetTime = offsetTime;
        this.money = money;
        this.msg = msg;
        this.type = type;
        this.abTest = abTest;
    }

    public int getAbTest() {
        return abTest;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public int getOffsetTime() {
        return offsetTime;
    }

    public int getType() {
        return type;
    }
}
