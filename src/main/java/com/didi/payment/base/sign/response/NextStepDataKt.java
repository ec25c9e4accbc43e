/*
 * Constants for the next-step action names in a sign reply: UnionPay secondary check, restricted
 * card verification, in-app H5 redirect, and app-to-app redirect.
 */
package com.didi.payment.base.sign.response;

import org.jetbrains.annotations.NotNull;

public final class NextStepDataKt {
    /**
     * 下一步行为-银联二次校验
     */
    @NotNull
    public static final String ACTION_UNION_PAY_VERIFY = "unionpayVerify";

    /**
     * 下一步行为-银联卡支付受限验证
     */
    @NotNull
    public static final String ACTION_VERIFY = "verify";

    /**
     * 下一步行为-H5跳转(定义为内嵌的跳转h5,交由第三方去做)
     */
    @NotNull
    public static final String ACTION_INNER_APP_REDIRECT = "inner_app_redirect";

    /**
     * 下一步行为-外部跳转
     */
    @NotNull
    public static final String ACTION_APP_TO_APP_REDIRECT = "app_to_app_redirect";
}
