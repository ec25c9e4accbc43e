package com.didi.global.fintech.cashier.core.contract;

import java.util.Map;

import com.didi.global.fintech.cashier.user.model.CashierParam;

/**
 * A cashier page's presenter: it takes the page's payment parameters, then binds to the page.
 */
public interface IGlobalBizCashierPresenter {

    void init(CashierParam cashierParam);

    void onBind();

    /** Tracks the showing of the guide to set a payment password. */
    void omegaPasswordPopupSw(Map<String, ?> params);

    /** Tracks a click on the password guide (pub_button yes or no). */
    void omegaPasswordPopupYesCk(Map<String, ?> params);
}
