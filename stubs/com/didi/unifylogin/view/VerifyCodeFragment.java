// Stand-in for the sign-in SDK's (com.didi.unifylogin) code page, the screen of step STATE_CODE:
// the user enters the verification code and the next button hands it to the page's presenter,
// which the flow picks (the app's code presenters, on BaseLoginPresenter). The next button waits
// for a code; after a refusal the retry empties the box for another code. A service that asks
// for the holder's identity first sends the flow to the identity check.
package com.didi.unifylogin.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.customview.LoginAlertDialogFragment;

import app.login.presenter.BaseLoginPresenter;
import app.login.view.IVerifyCodeView;

public class VerifyCodeFragment extends AbsLoginBaseFragment<BaseLoginPresenter> implements IVerifyCodeView {

    /** Builds the page's presenter on the page. */
    public interface PresenterFactory {
        BaseLoginPresenter create(IVerifyCodeView view, Context context);
    }

    private PresenterFactory presenterFactory;
    private EditText codeInput;
    private View nextButton;
    private View retryButton;

    public static VerifyCodeFragment newInstance(PresenterFactory presenterFactory) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.presenterFactory = presenterFactory;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.login_unify_fragment_verify_code, container, false);
        titleView = view.findViewById(R.id.login_code_title);
        codeInput = view.findViewById(R.id.login_code_edit);
        nextButton = view.findViewById(R.id.login_code_next);
        retryButton = view.findViewById(R.id.login_code_retry);
        return view;
    }

    @Override
    protected BaseLoginPresenter createPresenter() {
        return presenterFactory.create(this, context);
    }

    @Override
    public void initListener() {
        nextButton.setEnabled(false);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nextButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        nextButton.setOnClickListener(v -> presenter.submit());
        retryButton.setOnClickListener(v -> {
            retryButton.setVisibility(View.GONE);
            codeInput.setText("");
        });
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_CODE;
    }

    @Override
    public String getInputCode() {
        return codeInput.getText().toString().trim();
    }

    @Override
    public void showRetry() {
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearCode() {
        codeInput.setText("");
    }

    @Override
    public void showAlertDialog(String title, String message, String button, View.OnClickListener listener) {
        new LoginAlertDialogFragment.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setRightButton(button, (dialog, v) -> {
                    dialog.dismiss();
                    listener.onClick(v);
                })
                .build().show(getParentFragmentManager(), null);
    }

    @Override
    public void onIdentityCheckRequired() {
        presenter.applyState(LoginState.STATE_CERTIFICATION);
    }
}
