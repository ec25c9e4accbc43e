/*
 * Collects a new email address in the login flow and hands submission to a reset-email presenter.
 * onCreateView binds the input, button and tip view. initListener enables the button as text
 * appears and checks input before calling submit2. updateView picks the title from the email the
 * messenger holds.
 */
package com.didi.unifylogin.view;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login.presenter.ResetEmailPresenter;

import app.login.contract.IResetEmailPresenter;

import login.ui.EventTracker2;

import text.watch.SimpleTextWatcher;

import app.login.view.IResetEmailView;

public class InputNewEmailFragment extends AbsLoginBaseFragment<IResetEmailPresenter> implements IResetEmailView {

    Button nextButton;
    EditText emailInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // returned view.
        View view = inflater.inflate(R.layout.login_unify_input_new_email_fragment, null);
        emailInput = (EditText) view.findViewById(R.id.input_new_email);
        nextButton = (Button) view.findViewById(R.id.btn_next);
        tipView = view.findViewById(R.id.tv_change_email_another_phone_tip);
        return view;
    }

    @Override
    public String getEmail() {
        // Returns null if called before onCreateView has bound the field.
        if (emailInput != null) {
            return emailInput.getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty input or text without an "@"; anything containing one, such as
                // "a@", passes to the presenter.
                if (StringUtils2.isEmpty(getEmail()) || !getEmail().contains("@")) {
                    showError(context.getString(R.string.login_unify_email_input_format_error));
                    return;
                }
                new EventTracker2("tone_p_x_login_confm_ck").send();
                presenter.submit2();
            }
        });
        emailInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The button is re-enabled or disabled after every edit, so clearing the field
                // disables it.
                nextButton.setEnabled(!StringUtils2.isEmpty(s.toString()));
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
        String email = messenger.getEmail();
        // A null or empty stored email gives the "input new email" title; otherwise the "change
        // email, another phone" title.
        setTitle(StringUtils2.isEmpty(email) ? getString(R.string.login_unify_input_new_email)
                : getString(R.string.login_unify_change_email_another_phone));
    }

    @Override
    protected IResetEmailPresenter createPresenter() {
        return new ResetEmailPresenter(this, context);
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_NEW_EMAIL;
    }
}
