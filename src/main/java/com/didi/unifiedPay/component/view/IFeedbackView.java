package com.didi.unifiedPay.component.view;

/**
 * 支付反馈入口视图
 */
public interface IFeedbackView {
    /**
     * 支付反馈入口埋点
     */
    void doFeedbackShowTrack();
}
