/*
 * Lets the user confirm their old password and choose a new one. onCreateView binds the views and
 * masks both password fields, and initListener then attaches handlers to those views, so it needs
 * onCreateView to have run first. Each text watcher enables the confirm button only while both
 * fields hold text. Confirm checks the new password locally, sets the messenger's scene to
 * reset-password and asks the presenter to change it. The forgot-password link switches the scene
 * and moves the presenter to the code state.
 */
package com.didi.unifylogin.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login.presenter.ResetPasswordPresenter;

import app.login.contract.IResetPasswordPresenter;

import login.ui.EventTracker2;
import login.ui.LoginLog;
import util.PasswordValidator;

import config.AbTestUtils;

import text.watch.SimpleTextWatcher;

import app.login.view.IResetPasswordView;

public class ResetPwdFragment extends AbsLoginBaseFragment<IResetPasswordPresenter> implements IResetPasswordView {

    protected EditText oldPwdEdit;
    protected EditText newPwdEdit;
    protected TextView oldPwdHintView;
    protected TextView newPwdHintView;
    protected ImageView oldPwdToggleIcon;
    protected ImageView newPwdToggleIcon;
    protected Button confirmButton;
    protected TextView forgetPwdView;
    /**
     * Both fields start masked (transformation method set in onCreateView), matching these flags
     * starting false, so the first toggle click on each field reveals its text.
     */
    protected boolean oldPwdShown = false;
    protected boolean newPwdShown = false;


    /**
     * Passes this fragment, which implements IResetPasswordView, so the presenter is given the
     * getOldPassword and getNewPassword methods below as its view.
     */
    @Override
    protected IResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this, this.context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(2131493950, container, false);
        titleView = (TextView) rootView.findViewById(2131302946);
        subtitleView = (TextView) rootView.findViewById(R.id.tv_content);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        forgetPwdView = (TextView) rootView.findViewById(R.id.tv_forget_password);
        oldPwdEdit = (EditText) rootView.findViewById(R.id.old_password_edit);
        newPwdEdit = (EditText) rootView.findViewById(R.id.new_password_edit);
        oldPwdEdit.setTypeface(Typeface.DEFAULT);
        newPwdEdit.setTypeface(Typeface.DEFAULT);
        oldPwdHintView = (TextView) rootView.findViewById(R.id.tv_incorrect_old_prompt);
        newPwdHintView = (TextView) rootView.findViewById(R.id.tv_new_psw_prompt);
        oldPwdToggleIcon = (ImageView) rootView.findViewById(R.id.iv_password_visibility);
        newPwdToggleIcon = (ImageView) rootView.findViewById(R.id.iv_new_password_visibility);
        // Setting the password transformation method keeps the typed text hidden until a toggle
        // reveals it.
        oldPwdEdit.setTransformationMethod(new PasswordTransformationMethod());
        newPwdEdit.setTransformationMethod(new PasswordTransformationMethod());
        // The same AbTestUtils.isEnabled() flag that picks this subtitle is also passed to the
        // length check in validatePassword.
        setSubTitle(getString(AbTestUtils.isEnabled() ? 2131824218 : 2131824217));
        return rootView;
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_VERIFY_OLD_PWD;
    }

    /**
     * Both text watchers recompute the confirm button's state from both fields, so a change to
     * either field can enable or disable it.
     */
    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new BtnConfirmClickListener());
        forgetPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginLog.log(logTag + " forgetPwdTv click");
                goToForgetPwd();
            }
        });
        oldPwdEdit.addTextChangedListener(new OldPwdTextWatcher());
        oldPwdToggleIcon.setOnClickListener(new OldPwdVisibilityToggle());
        newPwdToggleIcon.setOnClickListener(new NewPwdVisibilityToggle());
        newPwdEdit.addTextChangedListener(new NewPwdTextWatcher());
    }

    /**
     * Returns null only while the field is unbound; otherwise returns the current text, which may
     * be an empty string.
     */
    @Override
    public String getOldPassword() {
        if (oldPwdEdit != null) {
            return oldPwdEdit.getText().toString();
        }
        return null;
    }

    @Override
    public String getNewPassword() {
        if (newPwdEdit != null) {
            return newPwdEdit.getText().toString();
        }
        return null;
    }

    /**
     * Sets both the scene and the current scene to forgot-password before changing the presenter's
     * state. Clearing both fields afterwards fires both text watchers, which hide the toggles and
     * disable confirm.
     */
    private void goToForgetPwd() {
        new EventTracker2("tone_p_x_pswdchge_forget_ck").send();
        this.messenger.setScene(LoginScene.SCENE_FORGETPWD);
        this.messenger.setCurrentScene(LoginScene.SCENE_FORGETPWD);
        presenter.applyState(LoginState.STATE_CODE);
        oldPwdEdit.setText("");
        newPwdEdit.setText("");
    }

    /**
     * Flips the old-password field between masked and plain text, swaps the icon background and
     * keeps oldPwdShown in step. The tracked Actionid is read before the flip: a first click sends
     * "hide" and then reveals the text.
     */
    class OldPwdVisibilityToggle implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            new EventTracker2("tone_p_x_pswdchge_old_display_ck")
                    .add("Actionid", oldPwdShown ? "sw" : "hide")
                    .send();
            if (oldPwdShown) {
                // The selection end is saved before the transformation method is swapped and
                // restored after it, so the cursor stays where the user left it.
                int cursorPosition = oldPwdEdit.getSelectionEnd();
                oldPwdEdit.setTransformationMethod(new PasswordTransformationMethod());
                oldPwdEdit.setSelection(cursorPosition);
                oldPwdToggleIcon.setBackgroundResource(2131233645);
                oldPwdShown = false;
            } else {
                int cursorPosition = oldPwdEdit.getSelectionEnd();
                oldPwdEdit.setTransformationMethod(null);
                oldPwdEdit.setSelection(cursorPosition);
                oldPwdToggleIcon.setBackgroundResource(2131233646);
                oldPwdShown = true;
            }
        }
    }

    /**
     * Mirrors OldPwdVisibilityToggle for the new-password field, using newPwdShown and the same
     * two icon backgrounds.
     */
    class NewPwdVisibilityToggle implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            new EventTracker2("tone_p_x_pswdchge_new_display_ck")
                    .add("Actionid", newPwdShown ? "sw" : "hide")
                    .send();
            if (newPwdShown) {
                int cursorPosition = newPwdEdit.getSelectionEnd();
                newPwdEdit.setTransformationMethod(new PasswordTransformationMethod());
                newPwdEdit.setSelection(cursorPosition);
                newPwdToggleIcon.setBackgroundResource(2131233645);
                newPwdShown = false;
            } else {
                int cursorPosition = newPwdEdit.getSelectionEnd();
                newPwdEdit.setTransformationMethod(null);
                newPwdEdit.setSelection(cursorPosition);
                newPwdToggleIcon.setBackgroundResource(2131233646);
                newPwdShown = true;
            }
        }
    }

    /**
     * Every confirm click records the tracking event, even if submitResetPwd then rejects the new
     * password.
     */
    class BtnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            new EventTracker2("tone_p_x_login_confm_ck").send();
            submitResetPwd();
        }
    }

    /**
     * An empty old-password field hides its toggle (GONE) and makes its hint INVISIBLE, which
     * keeps the hint's layout space. Any text shows both.
     */
    class OldPwdTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            if (StringUtils2.isEmpty(editable.toString())) {
                oldPwdToggleIcon.setVisibility(View.GONE);
                oldPwdHintView.setVisibility(View.INVISIBLE);
            } else {
                oldPwdToggleIcon.setVisibility(View.VISIBLE);
                oldPwdHintView.setVisibility(View.VISIBLE);
            }
            // Reads both fields through the getters rather than the Editable because the button
            // depends on the other field too. For example, old "abc" and new "" leaves confirm
            // disabled.
            confirmButton.setEnabled(!(StringUtils2.isEmpty(getOldPassword()) || StringUtils2.isEmpty(getNewPassword())));
        }
    }

    /**
     * Same rules as OldPwdTextWatcher, applied to the new-password toggle and hint.
     */
    class NewPwdTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            if (StringUtils2.isEmpty(editable.toString())) {
                newPwdToggleIcon.setVisibility(View.GONE);
                newPwdHintView.setVisibility(View.INVISIBLE);
            } else {
                newPwdToggleIcon.setVisibility(View.VISIBLE);
                newPwdHintView.setVisibility(View.VISIBLE);
            }
            confirmButton.setEnabled(!(StringUtils2.isEmpty(getOldPassword()) || StringUtils2.isEmpty(getNewPassword())));
        }
    }


    /**
     * When validation fails, validatePassword has already shown the error. The method returns
     * before the scene changes or the presenter is called.
     */
    private void submitResetPwd() {
        if (!validatePassword(getNewPassword())) {
            new EventTracker2("tone_p_x_pswdchge_new_mismatch_sw").send();
            return;
        }
        final LoginScene loginScene = LoginScene.SCENE_RESET_PWD;
        this.messenger.setScene(loginScene);
        this.messenger.setCurrentScene(loginScene);
        // Runs after the scene is set on the messenger and before the presenter's changePassword
        // call.
        AbTestUtils.with(this.messenger).apply(context);

        presenter.changePassword();
    }

    /**
     * Checks length first and checks format only if the length passes, so at most one error is
     * shown. The length error text is filled in with PasswordValidator.getMinLength().
     */
    private boolean validatePassword(String password) {
        boolean valid = true;
        if (!PasswordValidator.isLengthValid(password, AbTestUtils.isEnabled())) {
            showError(getString(2131824321, PasswordValidator.getMinLength()));
            valid = false;
        } else if (!PasswordValidator.isFormatValid(password)) {
            showError(2131824322);
            valid = false;
        }
        return valid;
    }

}
