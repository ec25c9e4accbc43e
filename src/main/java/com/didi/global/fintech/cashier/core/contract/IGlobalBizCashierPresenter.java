package com.didi.global.fintech.cashier.core.contract;

import com.didi.global.fintech.cashier.user.model.CashierParam;

/**
 * A cashier page's presenter: it takes the page's payment parameters, then binds to the page.
 */
public interface IGlobalBizCashierPresenter {

    void init(CashierParam cashierParam);

    void onBind();
}
