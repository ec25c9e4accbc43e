/*
 * Asks for a CPF during a phone change. onCreateView inflates the page and attaches a
 * PhoneNumberWatcher built with the input, next button and error text. A tap on next calls
 * onVerified on ChangeCellByIdCardPresenter. startTime is reset on view creation and on each
 * resume, and each pause reports the elapsed time to PageTracker.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login.presenter.AuthView;
import app.login.presenter.InputCodeView;

import app.login.presenter.ChangeCellByIdCardPresenter;

import utils.PageTracker;
import login.ui.PhoneNumberWatcher;
import login.ui.PhoneUtil;

public class CPFInputFragment extends AbsLoginBaseFragment<AuthView> implements InputCodeView {

    protected EditText phoneInput;
    protected TextView errorView;
    protected Button nextButton;

    private long startTime;

    @Override
    public String getInputCode() {
        String cpf = null;
        if(phoneInput != null){
            cpf = phoneInput.getText().toString().trim();
            return PhoneUtil.normalize(cpf);
        }
        return cpf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Start time is taken when the view is created and again on each resume, so the duration
        // reported in onPause covers time since the last resume.
        startTime = System.currentTimeMillis();
        View view = inflater.inflate(2131493931, container, false);

        phoneInput = (EditText) view.findViewById(R.id.et_phone_input);
        errorView = (TextView) view.findViewById(R.id.tv_error);
        nextButton = (Button) view.findViewById(R.id.btn_next);

        PhoneNumberWatcher watcher = new PhoneNumberWatcher(phoneInput, nextButton, errorView);
        phoneInput.addTextChangedListener(watcher);
        // Listeners are wired here rather than in initListener, which is left empty.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onVerified();
            }
        });

        // The show event is tracked once per view creation, not on each resume.
        PageTracker.trackShow();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs on every pause and measures from the most recent resume.
        long lastTime = System.currentTimeMillis() - startTime;
        PageTracker.trackDuration(lastTime);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected AuthView createPresenter() {
        return new ChangeCellByIdCardPresenter(this, context);
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_LOGIN_CHANGE_PHONE_INPUT_CPF;
    }
}
