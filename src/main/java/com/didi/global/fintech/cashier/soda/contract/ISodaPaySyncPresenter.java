/*
 * Adds no members to IGlobalBizCashierPresenter; it only gives the presenter a distinct type.
 */
package com.didi.global.fintech.cashier.soda.contract;

import com.didi.global.fintech.cashier.core.contract.IGlobalBizCashierPresenter;

public interface ISodaPaySyncPresenter extends IGlobalBizCashierPresenter {

}
