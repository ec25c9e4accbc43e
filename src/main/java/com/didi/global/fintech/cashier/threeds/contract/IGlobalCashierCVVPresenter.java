/*
 * Presenter contract for a CVV screen: updateData passes in card details, refreshData reloads, and
 * the confirm and drawer handlers take the user's actions.
 */
package com.didi.global.fintech.cashier.threeds.contract;

import com.didi.global.fintech.cashier.base.common.model.CVVCardInfo;
import com.didi.global.fintech.cashier.core.contract.IGlobalBizCashierPresenter;
import com.didi.global.fintech.cashier.model.net.response.CVVDrawerData;

import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierCVVPresenter extends IGlobalBizCashierPresenter {

    /**
     * All six parameters are nullable, so an implementation must cope with any of them being
     * absent.
     */
    void updateData(@Nullable CVVCardInfo cardInfo, @Nullable String title,
                    @Nullable String cardType, @Nullable String holderName,
                    @Nullable String country, @Nullable String iconUrl);

    void refreshData();

    void onConfirmClick();

    void onCVVDrawerClick(@Nullable CVVDrawerData drawerData);
}
