// Stand-in for the sign-in SDK's (com.didi.unifylogin) code page, the screen of step STATE_CODE:
// the user enters the verification code and the next button hands it to the page's presenter,
// which the flow picks (the app's code presenters, on BaseLoginPresenter). The next button waits
// for a code; after a refusal the retry empties the box for another code. A service that asks
// for the holder's identity first sends the flow to the identity check. The resend button asks
// the presenter for another code, and waits out a countdown once one is sent. As the page of a
// new phone (STATE_NEW_CODE) or of an e-mail to verify (STATE_VERIFY_EMAIL, and the e-mail code of
// the forgotten password, STATE_EMAIL_REGISTER_CODE), whose code no page before it sent, it asks
// for the first code when it opens.
package com.didi.unifylogin.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

    private static final long COUNT_DOWN_MILLIS = 60_000L;

    private PresenterFactory presenterFactory;
    private LoginState state = LoginState.STATE_CODE;
    private boolean codeAsked;
    private CountDownTimer countDown;
    private TextView resendButton;
    private EditText codeInput;
    private View nextButton;
    private View retryButton;

    public static VerifyCodeFragment newInstance(PresenterFactory presenterFactory) {
        return newInstance(LoginState.STATE_CODE, presenterFactory);
    }

    /** The code page of the given step. */
    public static VerifyCodeFragment newInstance(LoginState state, PresenterFactory presenterFactory) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.state = state;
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
        resendButton = view.findViewById(R.id.login_code_resend);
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
        resendButton.setOnClickListener(v -> presenter.sendCode(presenter.getCodeType()));
        if ((state == LoginState.STATE_NEW_CODE || state == LoginState.STATE_VERIFY_EMAIL
                || state == LoginState.STATE_EMAIL_REGISTER_CODE) && !codeAsked) {
            codeAsked = true;
            presenter.sendCode(presenter.getCodeType());
        }
    }

    @Override
    public LoginState getLoginState() {
        return state;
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
    public void showTip(int messageRes) {
        showToast(messageRes);
    }

    @Override
    public void startCountDown() {
        if (countDown != null) {
            countDown.cancel();
        }
        resendButton.setEnabled(false);
        countDown = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendButton.setText(getString(R.string.login_code_resend_in, (int) (millisUntilFinished / 1000L)));
            }

            @Override
            public void onFinish() {
                resendButton.setText(R.string.login_code_resend);
                resendButton.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onIdentityCheckRequired() {
        presenter.applyState(LoginState.STATE_CERTIFICATION);
    }
}
