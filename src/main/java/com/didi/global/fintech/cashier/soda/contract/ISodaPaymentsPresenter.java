/*
 * Extends IGlobalBizCashierPresenter with handlers for back, refresh, confirm and installment
 * events that a view forwards.
 */
package com.didi.global.fintech.cashier.soda.contract;

import com.didi.global.fintech.cashier.core.contract.IGlobalBizCashierPresenter;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;

import org.jetbrains.annotations.Nullable;

public interface ISodaPaymentsPresenter extends IGlobalBizCashierPresenter {

    void onBackClicked();

    void refreshPayMethodInfo();

    void onConfirmBtnClick(@Nullable CashierAction cashierAction);

    /**
     * Both arguments may be null, so implementations must handle either one missing.
     */
    void onInstallmentClick(@Nullable String message, @Nullable Integer index);
}
