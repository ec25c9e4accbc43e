/*
 * Single-method callback that receives a launch flag, not a payment outcome.
 */
package com.didi.global.fintech.cashier.user.facade;

public interface CashierLaunchListener {
    /*
     * @param isLaunched 收银台是不是出了支付方式选择的单个刚刚出来，这个回调不会给你结果
     * */
    void onCashierLaunch(boolean isLaunched);
}
