package com.didi.unifiedPay.component.view;

import com.didi.unifiedPay.sdk.model.InstallmentModel;

/**
 * View contract for the installment module; the listener is set separately and receives only
 * clicks.
 */
public interface IInstallmentView {
    /**
     * 获取页面当前分期期数
     * @return
     */
    String getCurrentInstallmentNumber();

    /**
     * 获取帮助文档URL
     * @return
     */
    String getHelperUrl();

    /**
     * 设置帮助文档URL
     * @param url
     */
    void setHelperUrl(String url);

    /**
     * 分期模块的点击事件
     */
    interface IInstallmentListener {
        void onInstallmentClick();
    }

    /**
     * 更新分期模块UI
     * @param model
     */
    void updateInstallment(InstallmentModel model);

    /**
     * 显示 or 隐藏 提醒气泡
     * @param tip
     */
    void showInstallmentBubble(String tip);

    /**
     * 更新小红点
     * @param isShow
     */
    void updateInstallmentRedPoint(boolean isShow);

    /**
     * Replaces any earlier listener; one listener per view.
     */
    void setInstallmentListener(IInstallmentListener listener);
}
