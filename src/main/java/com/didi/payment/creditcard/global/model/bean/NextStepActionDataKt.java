/*
 * Holds the action-name constants for NextStepActionData; each is a compile-time constant, so Java
 * callers inline its value.
 */
package com.didi.payment.creditcard.global.model.bean;

import org.jetbrains.annotations.NotNull;

public final class NextStepActionDataKt {
    @NotNull
    public static final String ACTION_APP_TO_APP_REDIRECT = "app_to_app_redirect";
    @NotNull
    public static final String ACTION_UNION_PAY_VERIFY = "unionpayVerify";
    @NotNull
    public static final String ACTION_VERIFY = "verify";
}
