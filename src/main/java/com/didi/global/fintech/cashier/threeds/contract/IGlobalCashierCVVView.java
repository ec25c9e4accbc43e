/*
 * View contract for a CVV screen: setupView takes a required CVVInfoResponse, three accessors
 * expose the header, button and CVV holders, and showNetErrView shows a network error state.
 */
package com.didi.global.fintech.cashier.threeds.contract;

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPayView;
import com.didi.global.fintech.cashier.model.net.response.CVVInfoResponse;
import com.didi.global.fintech.cashier.ui.IGlobalCashierCVVBtnViewHolder;
import com.didi.global.fintech.cashier.ui.IGlobalCashierCVVViewHolder;
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder;

import org.jetbrains.annotations.NotNull;

public interface IGlobalCashierCVVView extends IGlobalCashierPayView {

    void setupView(@NotNull CVVInfoResponse data);

    /**
     * All three accessors are declared non-null, so callers can use the returned holders without
     * null checks.
     */
    @NotNull
    IGlobalCashierHeaderViewHolder headerView();

    @NotNull
    IGlobalCashierCVVBtnViewHolder btnView();

    @NotNull
    IGlobalCashierCVVViewHolder cvvView();

    void showNetErrView();
}
