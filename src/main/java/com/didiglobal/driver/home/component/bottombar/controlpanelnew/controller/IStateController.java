/*
 * Contract for a control-bar state controller. It holds one of the four State values, reports a
 * priority, and can be paused, resumed and refreshed; requestState and setState both take a target
 * state.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller;

/**
 * 负责管理控制栏状态的各种操作
 */
public interface IStateController {

    enum State {
        INITIAL,
        IDLE,
        START_OFF,
        CONNECTING
    }

    /**
     * 请求状态变更
     *
     * @param state 目标状态
     */
    void requestState(State state);

    /**
     * 获取当前状态的优先级
     */
    int getPriority();

    /**
     * 获取当前状态
     */
    State getState();

    /**
     * 是否可用
     */
    boolean isValid();

    /**
     * 启动
     */
    void resume();

    void setState(State newState);

    void refresh();

    /**
     * 暂停使用
     */
    void pause();

}
