// Stand-in for the sign-in SDK's (com.didi.unifylogin) set-password screen: the account's new
// password, with the rules it must keep (PasswordValidator) shown under it. Next is enabled once a
// password is typed; a password that breaks a rule is refused with its error, one that keeps them
// goes to the presenter (SetPasswordPresenter, which sets it for the signed-in account and goes
// on with the flow's next step).
package com.didi.unifylogin.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login.contract.ISetPasswordPresenter;
import app.login.presenter.SetPasswordPresenter;
import app.login.view.ISetPasswordView;
import config.AbTestUtils;
import text.watch.SimpleTextWatcher;
import util.PasswordValidator;

public class SetPwdFragment extends AbsLoginBaseFragment<ISetPasswordPresenter> implements ISetPasswordView {

    protected EditText passwordEdit;
    protected TextView lengthHintView;
    protected TextView formatHintView;
    protected Button nextButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.login_unify_fragment_set_pwd, container, false);
        titleView = view.findViewById(R.id.login_set_pwd_title);
        subtitleView = view.findViewById(R.id.login_set_pwd_subtitle);
        passwordEdit = view.findViewById(R.id.login_set_pwd_edit);
        lengthHintView = view.findViewById(R.id.login_set_pwd_length_hint);
        formatHintView = view.findViewById(R.id.login_set_pwd_format_hint);
        nextButton = view.findViewById(R.id.login_set_pwd_next);
        return view;
    }

    @Override
    protected ISetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter(this, context);
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_SET_PWD;
    }

    @Override
    protected void updateView() {
        lengthHintView.setText(getString(R.string.login_pwd_length_error, PasswordValidator.getMinLength()));
    }

    @Override
    public void initListener() {
        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                nextButton.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
        nextButton.setOnClickListener(v -> {
            String password = passwordEdit.getText().toString();
            if (!PasswordValidator.isLengthValid(password, AbTestUtils.isEnabled())) {
                showError(getString(R.string.login_pwd_length_error, PasswordValidator.getMinLength()));
            } else if (!PasswordValidator.isFormatValid(password)) {
                showError(R.string.login_pwd_format_error);
            } else {
                presenter.setPassword(password);
            }
        });
    }
}
