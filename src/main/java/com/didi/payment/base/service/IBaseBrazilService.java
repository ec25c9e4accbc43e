package com.didi.payment.base.service;

import com.didi.payment.base.service.topup.ITopUpResultCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 巴西模块服务
 */
public interface IBaseBrazilService extends IModuleService {
    /**
     * 设置不同方式充值的完成回调
     */
    void setCallback(@NotNull ITopUpResultCallback callback);

    /**
     * 设置充值 payment type
     */
    void setPaymentType(@Nullable String paymentType);

    /**
     * 三方处理充值结果之后，告知进行下一步
     * @param result 充值结果
     */
    void callTopUpResultFrom99(int result);
}
