package com.didi.gsui.economy.common.model;

/**
 * 抢单被取消
 */
public class EconomyCancelled extends AbsStriveResult {
}
