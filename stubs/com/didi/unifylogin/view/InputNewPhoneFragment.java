// Stand-in for the sign-in SDK's (com.didi.unifylogin) new phone page, the screen of step
// STATE_NEW_PHONE: the title and subtitle that its presenter gives, the number box and its next
// button, enabled once a number is entered, which hands the number to the app's
// ChangePhonePresenter.
package com.didi.unifylogin.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login.presenter.ChangePhonePresenter;
import contract.IChangePhonePresenter;
import text.watch.SimpleTextWatcher;
import ui.IChangePhoneView;

public class InputNewPhoneFragment extends AbsLoginBaseFragment<IChangePhonePresenter> implements IChangePhoneView {

    private EditText phoneInput;
    private View nextButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.login_unify_fragment_new_phone, container, false);
        titleView = view.findViewById(R.id.login_new_phone_title);
        subtitleView = view.findViewById(R.id.login_new_phone_subtitle);
        phoneInput = view.findViewById(R.id.login_new_phone_edit);
        nextButton = view.findViewById(R.id.login_new_phone_next);
        return view;
    }

    @Override
    protected IChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this, context);
    }

    @Override
    public void initListener() {
        nextButton.setEnabled(false);
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                nextButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        nextButton.setOnClickListener(v -> presenter.submitPhone());
        presenter.updateTitle();
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_NEW_PHONE;
    }

    @Override
    public String getPhone() {
        return phoneInput.getText().toString();
    }
}
