package com.didi.gsui.economy.common.model;

/**
 * 抢单成功
 */
public class EconomyStrived extends AbsStriveResult {
    /**
     * 司机信息
     */
    public String mDriverInfo;
}
