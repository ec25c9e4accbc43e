/*
 * Shows a phone-number confirmation screen. createView inflates the layout and keeps its widgets,
 * updateView fills the title, the subtitle and any cell number already held by loginModel, and
 * initListener wires the next button. A tap logs, sends a tracking event and asks the
 * GetIdentityPresenter built in createPresenter to request identity. The presenter can read the
 * number back through getPhone, which strips the mask from the input text. A
 * ButtonEnableTextWatcher on the input is given the next button, so input changes can update that
 * button.
 */
package com.didi.unifylogin.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login.presenter.GetIdentityPresenter;

import contract.GetIdentityContract;

import login.ui.EventTracker2;
import login.ui.LoginLog;

import textinput.ButtonEnableTextWatcher;
import textutil.MaskUtil;

import ui.GetIdentityView;

public class ConfirmPhoneFragment extends AbsLoginBaseFragment<GetIdentityContract> implements GetIdentityView {

    protected EditText phoneInput;
    protected Button nextButton;
    protected TextView hintText;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493937, container, false);
        titleView = view.findViewById(R.id.login_fix_title);
        subtitleView = view.findViewById(R.id.login_unify_phone_edit_title);
        phoneInput = view.findViewById(R.id.login_unify_phone_edit);
        nextButton = view.findViewById(R.id.btn_login_next);
        hintText = view.findViewById(R.id.login_unify_phone_hint);
        // The hint starts hidden, and nothing in this class shows it again.
        hintText.setVisibility(View.GONE);
        return view;
    }

    @Override
    public String getPhone() {
        // Returns null until createView has bound the input, so callers must handle a missing
        // number.
        if (phoneInput != null) {
            String phone = MaskUtil.unmask(phoneInput.getText().toString());
            return phone;
        }
        return null;
    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginLog.log(tag + " nextBtn click");

                // 无论用户有没有输入，都做一次埋点
                new EventTracker2("tone_p_x_login_confm_ck").send();

                presenter.requestIdentity();
            }
        });

        phoneInput.addTextChangedListener(new ButtonEnableTextWatcher(nextButton));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the text to itself makes the text watchers fire again, so the next button is
        // re-evaluated against the current input; the cursor is then placed after the last
        // character.
        phoneInput.setText(phoneInput.getText());
        phoneInput.setSelection(phoneInput.getText().length());
    }

    @Override
    protected void updateView() {
        super.updateView();
        setTitle(context.getString(2131824140));
        setSubTitle(context.getString(2131824139));
        setBackVisible(true);
        // A null or empty stored cell leaves whatever the input already holds untouched.
        if (!TextUtils.isEmpty(loginModel.getCell())) {
            phoneInput.setText(loginModel.getCell());
        }
    }

    @Override
    protected GetIdentityContract createPresenter() {
        return new GetIdentityPresenter(this, context);
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_CONFIRM_PHONE;
    }
}
