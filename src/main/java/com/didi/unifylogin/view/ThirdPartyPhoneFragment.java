/*
 * Phone-input screen for binding a phone number to a third-party account. The presenter is built
 * from the messenger's third-party parameter. updateView hides the other-login and law sections,
 * marks the messenger as a third-party binding and pre-fills the phone when one is known.
 */
package com.didi.unifylogin.view;

import android.text.TextUtils;

import com.didi.unifylogin.utils.LoginState;

import presenter.ThirdPartyBindPresenter;

import contract.LoginActions;

import login.ui.LoginLog;

public class ThirdPartyPhoneFragment extends InputPhoneFragment {

    @Override
    protected LoginActions createPresenter() {
        // Logs the number of the scene that led here before building the presenter.
        LoginLog.log(logTag + " bindPresenter preScene:" + preScene.getSceneNum());
        return new ThirdPartyBindPresenter(this, context, true, messenger.getThirdPartyParam());
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_BIND_THIRD_PHONE;
    }

    @Override
    protected void updateView() {
        super.updateView();
        setBackVisible(true);
        setOtherLoginVisible(false);
        setLawVisible(false);
        setTitle(getString(2131824301));
        setSubTitle(getString(2131824186));
        refreshPhoneInput();
        messenger.setThirdPartyBind(true);
        // Pre-fills only when third-party data exists and its phone is non-empty. Otherwise the
        // field is left as refreshPhoneInput set it.
        if (messenger.getThirdPartyData() != null && !TextUtils.isEmpty(messenger.getThirdPartyData().getPhone())) {
            phoneEdit.setText(messenger.getThirdPartyData().getPhone());
        }
    }

}
