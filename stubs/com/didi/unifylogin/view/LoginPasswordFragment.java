// Stand-in for the sign-in SDK's (com.didi.unifylogin) password page, the screen of step
// STATE_PASSWORD: the title, the subtitle, the password box with its hint and error tip, the next
// button, enabled once a password is entered, which hands the password to the page's presenter,
// and the forgot link. The presenter's dialogs show up to three buttons.
package com.didi.unifylogin.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.didi.sdk.view.dialog.AlertDialogFragment;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.base.view.a_2.e_2;
import com.didi.unifylogin.utils.LoginState;

import app.login.view.IPasswordLoginView;
import presenterapi.EmailLoginPasswordPresenter;
import text.watch.SimpleTextWatcher;

public abstract class LoginPasswordFragment extends AbsLoginBaseFragment<EmailLoginPasswordPresenter>
        implements IPasswordLoginView {

    protected TextView subTitleText;
    protected TextView inputHintText;
    protected TextView errorTipText;
    private EditText passwordInput;
    private View nextButton;
    private View forgetButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.login_unify_fragment_password, container, false);
        titleView = view.findViewById(R.id.login_password_title);
        subTitleText = view.findViewById(R.id.login_password_subtitle);
        inputHintText = view.findViewById(R.id.login_password_hint);
        passwordInput = view.findViewById(R.id.login_password_edit);
        errorTipText = view.findViewById(R.id.login_password_error);
        nextButton = view.findViewById(R.id.login_password_next);
        forgetButton = view.findViewById(R.id.login_password_forget);
        return view;
    }

    @Override
    public void initListener() {
        nextButton.setEnabled(false);
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                nextButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        nextButton.setOnClickListener(v -> presenter.login(passwordInput.getText().toString()));
        forgetButton.setOnClickListener(v -> presenter.forgetPassword());
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_PASSWORD;
    }

    @Override
    public void setPassword(String password) {
        passwordInput.setText(password);
    }

    @Override
    public Fragment getDialogFragment() {
        return this;
    }

    @Override
    public void showDialog(Fragment host, String title, String message, e_2... buttons) {
        ButtonsDialog dialog = new ButtonsDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.buttons = buttons;
        dialog.show(host.getChildFragmentManager(), "login_password_dialog");
    }

    /** A dialog of a title, a message and up to three buttons: the first, second and third. */
    public static class ButtonsDialog extends AlertDialogFragment {

        private String title;
        private String message;
        private e_2[] buttons = new e_2[0];

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle(title)
                    .setMessage(message);
            int[] which = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE};
            for (int i = 0; i < buttons.length && i < which.length; i++) {
                if (which[i] == AlertDialog.BUTTON_POSITIVE) {
                    builder.setPositiveButton(buttons[i].text, null);
                } else if (which[i] == AlertDialog.BUTTON_NEUTRAL) {
                    builder.setNeutralButton(buttons[i].text, null);
                } else {
                    builder.setNegativeButton(buttons[i].text, null);
                }
            }
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(d -> {
                for (int i = 0; i < buttons.length && i < which.length; i++) {
                    Button button = dialog.getButton(which[i]);
                    e_2 spec = buttons[i];
                    if (button != null && spec.listener != null) {
                        button.setOnClickListener(v -> spec.listener.onClick(this, v));
                    }
                }
            });
            return dialog;
        }
    }
}
