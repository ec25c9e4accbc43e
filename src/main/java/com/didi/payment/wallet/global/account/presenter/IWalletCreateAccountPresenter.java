/*
 * Presenter contract tied to an IBaseView subtype: it submits the account form fields and starts a
 * one-time location request.
 */
package com.didi.payment.wallet.global.account.presenter;

import com.didi.payment.base.mvp.IBasePresenter;
import com.didi.payment.base.mvp.IBaseView;

public interface IWalletCreateAccountPresenter<T extends IBaseView> extends IBasePresenter<T> {
    void createAccount(String birthday, String homeplan, String name, String CPF);

    void requestLocationOnce();
}
