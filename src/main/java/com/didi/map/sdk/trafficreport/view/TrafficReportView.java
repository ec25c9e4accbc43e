package com.didi.map.sdk.trafficreport.view;

/**
 * Common actions on report views.
 */
public interface TrafficReportView {
    void onReset();

    /**
     * 显示Toast
     *
     * @param code 响应码
     * @param message 显示文本
     */
    void showMessage(int code, String message);
}
