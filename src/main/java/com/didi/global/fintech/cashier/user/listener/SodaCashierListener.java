package com.didi.global.fintech.cashier.user.listener;

import com.didi.global.fintech.cashier.user.facade.SodaPayResult;

import org.jetbrains.annotations.NotNull;

/**
 * 结果通过这里回传
 */
public interface SodaCashierListener {
    /**
     * 收银台 对外回传结果
     */
    void onPayResult(@NotNull SodaPayResult payResult);
}
