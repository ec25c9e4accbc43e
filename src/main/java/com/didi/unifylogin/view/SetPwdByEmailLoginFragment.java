/*
 * Email-based version of SetPwdFragment. It picks its presenter from the messenger's scene and
 * replaces the title, subtitle, hint and button texts.
 */
package com.didi.unifylogin.view;

import com.didi.unifylogin.utils.LoginState;

import app.login.presenter.SetPasswordByEmailPresenter;
import app.login.presenter.SetPasswordWithLoginPresenter;

import app.login.contract.ISetPasswordPresenter;

import util.PasswordValidator;

public class SetPwdByEmailLoginFragment extends SetPwdFragment {

    /**
     * In the forgot-password scene this builds the presenter that sets the password together with
     * login. Any other scene gets the email presenter.
     */
    @Override
    protected ISetPasswordPresenter createPresenter() {
        switch (messenger.getScene()) {
            case SCENE_FORGETPWD:
                return new SetPasswordWithLoginPresenter(this, context);

            default:
                return new SetPasswordByEmailPresenter(this, context);
        }
    }

    /**
     * Runs the base view setup first, so these texts are applied after it. The subtitle uses the
     * messenger's email and the length hint uses the minimum length.
     */
    @Override
    protected void updateView() {
        super.updateView();
        setTitle(getString(2131821340));
        setSubTitle(getString(2131824260, messenger.getEmail()));
        this.lengthHintView.setText(getString(2131824258, PasswordValidator.getMinLength()));
        formatHintView.setText(getString(2131824322));
        nextButton.setText(getString(2131821339));
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_SET_PWD_BY_EMAIL;
    }
}
