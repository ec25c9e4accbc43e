/*
 * Password sign-in screen that, after LoginPasswordFragment's updateView, replaces the input hint,
 * the error tip and the subtitle with its own strings, and creates a SignInByPasswordPresenter as
 * its EmailLoginPasswordPresenter.
 */
package com.didi.unifylogin.view;

import presenterapi.EmailLoginPasswordPresenter;
import app.login.presenter.SignInByPasswordPresenter;

public class EmailLoginPasswordFragment extends LoginPasswordFragment {
    @Override
    protected void updateView() {
        super.updateView();
        inputHintText.setText(getString(2131821341));
        errorTipText.setText(getString(2131821343));
        subTitleText.setText(getString(2131821339));
    }

    @Override
    protected EmailLoginPasswordPresenter createPresenter() {
        return new SignInByPasswordPresenter(this, context);
    }
}
