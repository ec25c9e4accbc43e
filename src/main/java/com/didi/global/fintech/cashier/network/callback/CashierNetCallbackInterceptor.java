/*
 * Callback contract that takes a non-null InterceptBundle and returns nothing, so any result must
 * come from side effects.
 */
package com.didi.global.fintech.cashier.network.callback;

import com.didi.global.fintech.cashier.model.net.InterceptBundle;

import org.jetbrains.annotations.NotNull;

public interface CashierNetCallbackInterceptor {
    /**
     * 统一处理网络请求之后的业务数据
     * */
    void onIntercepted(@NotNull InterceptBundle bundle);
}
