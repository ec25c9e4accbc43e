/*
 * Callback that receives a map from string keys to integers and returns a boolean.
 */
package com.didi.payment.wallet_ui.wheel;

import java.util.Map;

/**
 * Description: 选择器点击回调事件定义
 */

public interface OnOptionWheelClick {
    boolean onClick(Map<String, Integer> map);
}
