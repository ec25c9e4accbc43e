// Stand-in for the sign-in SDK's (com.didi.unifylogin) e-mail sign-in page, the screen of step
// STATE_EMAIL_REGISTER_OR_LOGIN: the e-mail box and its next button, enabled once an address is
// entered, which has the app's SignInByCodePresenter sign in with it and the code the flow kept.
package com.didi.unifylogin.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login.presenter.SignInByCodePresenter;
import contract.SignInByCodeContract;
import text.watch.SimpleTextWatcher;
import ui.SignInByCodeView;

public class InputEmailFragment extends AbsLoginBaseFragment<SignInByCodeContract> implements SignInByCodeView {

    private EditText emailInput;
    private View nextButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.login_unify_fragment_input_email, container, false);
        emailInput = view.findViewById(R.id.login_email_edit);
        nextButton = view.findViewById(R.id.login_email_next);
        return view;
    }

    @Override
    protected SignInByCodeContract createPresenter() {
        return new SignInByCodePresenter(this, context);
    }

    @Override
    public void initListener() {
        nextButton.setEnabled(false);
        emailInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                nextButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        nextButton.setOnClickListener(v -> presenter.signInByCode());
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_EMAIL_REGISTER_OR_LOGIN;
    }

    @Override
    public String getEmail() {
        return emailInput.getText().toString().trim();
    }
}
