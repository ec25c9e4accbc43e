/*
 * View contract for the account-creation screen: it shows the CPF info, shows either a general
 * error page with retry and back options or a homeland-city error page, and hides it.
 */
package com.didi.payment.wallet.global.account.view;

import com.didi.payment.base.mvp.IBaseView;
import com.didi.payment.wallet.global.model.resp.WalletGetApplyInfoResp;

public interface IWalletCreateAccountView extends IBaseView {
    void showData(WalletGetApplyInfoResp.CPFInfo data);

    void showErrorPage(boolean retry, boolean goBack);

    void showHomelandCityErrorPage();

    void hideErrorPage();
}
