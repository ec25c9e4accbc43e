package com.didiglobal.privacy.disclosure;

/**
 * 获得正向结果的原因
 */
public enum PositiveResultReason {
    /**
     * 用户点击了同意按钮
     */
    USER_CLICK_AGREE_BTN,
    /**
     * 之前已经同意了
     */
    ALREADY_AGREED,
    /**
     * 已经弹过足够多的次数了
     */
    ALREADY_DISCLOSURE_ENOUGH_TIMES,
    /**
     * 通过Apollo取消了弹窗
     */
    DISABLED_DISCLOSURE_BY_APOLLO,
    /**
     * 错误：初始化参数缺失
     */
    ERROR_NO_INIT_PARAM,
    /**
     * 错误：没有提供弹窗的描述文本
     */
    ERROR_DESC_TXT_EMPTY,
}
