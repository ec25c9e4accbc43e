/*
 * Callback that receives a Date and returns a boolean result.
 */
package com.didi.payment.wallet_ui.wheel;

import java.util.Date;

/**
 * Description: 时间选择器点击回调事件定义
 */

public interface OnTimeWheelClick {
    boolean onClick(Date date);
}
