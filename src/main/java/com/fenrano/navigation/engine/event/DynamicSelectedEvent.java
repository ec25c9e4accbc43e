/*
 * Records which dynamic route was chosen as an A/B test value and a type code, both exposed
 * read-only through getters.
 */
package com.fenrano.navigation.engine.event;

/**
 * 选择了哪条动态路线
 */
public class DynamicSelectedEvent extends NaviEvent {

    /**
     * 动态路线A/B测试
     */
    private int abTest;
    /**
     * 类型
     */
    private int type;

    public DynamicSelectedEvent(int abTest, int type) {
        this.abTest = abTest;
        this.type = type;
    }

    public int getAbTest() {
        return abTest;
    }

    public int getType() {
        return type;
    }
}
