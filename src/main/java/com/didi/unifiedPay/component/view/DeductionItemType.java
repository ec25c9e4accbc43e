package com.didi.unifiedPay.component.view;

/**
 * 抵扣项类型
 */
public enum DeductionItemType {
    /**
     * Order of constants matters if ordinal() is stored or compared; append new types at the end.
     */
    TYPE_VOUCHER,//优惠劵
    TYPE_SVIP,//会员
    MERCHANT_RIGHT_DEDUCTIO,
    REPLACE_ORDER_DEDUCTION,//代他人支付
}
