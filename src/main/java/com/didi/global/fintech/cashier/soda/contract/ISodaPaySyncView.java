/*
 * Adds no members to IGlobalCashierPayView; it only gives the view a distinct type.
 */
package com.didi.global.fintech.cashier.soda.contract;

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPayView;

public interface ISodaPaySyncView extends IGlobalCashierPayView {

}
