/*
 * Binds an IGlobalCashierCVVBtnViewHolder so that a caller can switch the button's enabled state
 * and handle its click.
 */
package com.didi.global.fintech.cashier.threeds.contract;

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseViewBinder;
import com.didi.global.fintech.cashier.ui.IGlobalCashierCVVBtnViewHolder;

public interface IGlobalCashierCCVBtnViewBinder extends IGlobalCashierBaseViewBinder<IGlobalCashierCVVBtnViewHolder> {

    void updateBtn(boolean enable);

    void onBtnClick();
}
