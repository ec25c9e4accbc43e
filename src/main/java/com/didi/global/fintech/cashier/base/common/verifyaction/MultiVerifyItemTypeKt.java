/*
 * Exact string keys for the multi-verify item types; as compile-time constants they are inlined
 * into callers and must match incoming values case for case.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction;

import org.jetbrains.annotations.NotNull;

public final class MultiVerifyItemTypeKt {

    @NotNull
    public static final String MULTI_VERIFY_ITEM_TYPE_CVV = "cvv";

    @NotNull
    public static final String MULTI_VERIFY_ITEM_TYPE_3DS = "result3Ds";

    @NotNull
    public static final String MULTI_VERIFY_ITEM_TYPE_ATO = "atoDomain";

    @NotNull
    public static final String MULTI_VERIFY_ITEM_TYPE_UNION_PAY_VERIFY = "unionpayVerify";
}
