package com.didi.payment.wallet_ui.wheel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 时间选择器类型
 */

@Retention(RetentionPolicy.SOURCE)
public @interface TimeWheelType {
}
