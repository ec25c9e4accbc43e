package app.loginflow;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.CPFInputFragment;
import com.didi.unifylogin.view.CancelFragment;
import com.didi.unifylogin.view.CertificationFragment;
import com.didi.unifylogin.view.ConfirmPhoneFragment;
import com.didi.unifylogin.view.ConfirmSnatchCellFragment;
import com.didi.unifylogin.view.DeleteAccountFailedFragment;
import com.didi.unifylogin.view.DeleteAccountFailedTextStyleFragment;
import com.didi.unifylogin.view.DeleteAccountManualFragment;
import com.didi.unifylogin.view.DeleteAccountReasonsFragment;
import com.didi.unifylogin.view.EmailActionFragment;
import com.didi.unifylogin.view.EmailLoginPasswordFragment;
import com.didi.unifylogin.view.ForgetCellFragment;
import com.didi.unifylogin.view.InputEmailFragment;
import com.didi.unifylogin.view.InputNewEmailFragment;
import com.didi.unifylogin.view.InputNewPhoneFragment;
import com.didi.unifylogin.view.LoginPasswordFragment;
import com.didi.unifylogin.view.NameActionFragment;
import com.didi.unifylogin.view.PreCertificationFragment;
import com.didi.unifylogin.view.PreFaceFragment;
import com.didi.unifylogin.view.PreSetCellFragment;
import com.didi.unifylogin.view.PreSetEmailFragment;
import com.didi.unifylogin.view.PreSetPwdFragment;
import com.didi.unifylogin.view.ResetPwdFragment;
import com.didi.unifylogin.view.SetCellErrorFragment;
import com.didi.unifylogin.view.SetPwdByEmailLoginFragment;
import com.didi.unifylogin.view.SetPwdFragment;
import com.didi.unifylogin.view.ThirdPartyPhoneFragment;
import com.didi.unifylogin.view.VerifyCodeFragment;

import app.login.presenter.BindEmailPresenter;
import app.login.presenter.DeleteAccountPresenter2;
import app.login.presenter.ForgetPasswordPresenter;
import app.login.presenter.SendCodePresenter;
import app.login.presenter.SetCellPresenter;

import app.loginview.LoadingView2;

/**
 * Moves the login flow from one screen to the next: the screen of the new state takes the place of
 * the one shown in the flow's activity, and back returns to it. A state that has no screen ends the
 * flow.
 */
public final class LoginStateNavigator {

    private LoginStateNavigator() {
    }

    public static void navigate(LoginState from, LoginState to, LoadingView2 view) {
        Activity host = view.getHostActivity();
        Fragment screen = to == LoginState.STATE_CODE
                ? codeScreenAfter(from, view.getMessenger() != null ? view.getMessenger().getScene() : null)
                : to == LoginState.STATE_PASSWORD
                ? passwordScreenOf(view.getMessenger() != null ? view.getMessenger().getEmail() : null)
                : screenOf(to);
        if (!(host instanceof FragmentActivity) || screen == null) {
            view.finishWithResult(-1);
            return;
        }
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, screen)
                .addToBackStack(from != null ? from.name() : null)
                .commit();
    }

    /**
     * The code page of the flow the user came from: the account deletion's, after its guide, its
     * manual page or its reasons; the new e-mail's, after its entry; the forgotten password's in
     * that scene; null for the others. The code sign-in scene (the password page's switch and its
     * 41020 dialog, the face sign-in's 41000) has none: no presenter on the code page's contract
     * sends the code sign-in, and SignInByCodePresenter is the e-mail page's.
     */
    static Fragment codeScreenAfter(LoginState from, LoginScene scene) {
        if (from == LoginState.STATE_CANCEL || from == LoginState.STATE_DELETE_ACCOUNT_MANUAL
                || from == LoginState.STATE_DELETE_ACCOUNT_REASON) {
            return VerifyCodeFragment.newInstance(DeleteAccountPresenter2::new);
        }
        if (from == LoginState.STATE_NEW_EMAIL) {
            return VerifyCodeFragment.newInstance(BindEmailPresenter::new);
        }
        if (scene == LoginScene.SCENE_FORGETPWD) {
            return VerifyCodeFragment.newInstance(ForgetPasswordPresenter::new);
        }
        return null;
    }

    /** The password page: the e-mail's for a flow that signs in with an e-mail, else the phone's. */
    static Fragment passwordScreenOf(String email) {
        return email != null ? new EmailLoginPasswordFragment() : new LoginPasswordFragment();
    }

    /** The screen that stands for a state, or null when the flow has none for it. */
    static Fragment screenOf(LoginState state) {
        if (state == null) {
            return null;
        }
        switch (state) {
            case STATE_CANCEL:
                return new CancelFragment();
            case STATE_BIND_THIRD_PHONE:
                return new ThirdPartyPhoneFragment();
            case STATE_CERTIFICATION:
                return new CertificationFragment();
            case STATE_CONFIRM_PHONE:
                return new ConfirmPhoneFragment();
            case STATE_DELETE_ACCOUNT_FAILED:
                return new DeleteAccountFailedFragment();
            case STATE_DELETE_ACCOUNT_FAILED_TEXT_STYLE:
                return new DeleteAccountFailedTextStyleFragment();
            case STATE_DELETE_ACCOUNT_MANUAL:
                return new DeleteAccountManualFragment();
            case STATE_DELETE_ACCOUNT_REASON:
                return new DeleteAccountReasonsFragment();
            case STATE_CONFIRM_SNATCH:
                return new ConfirmSnatchCellFragment();
            case STATE_EMAIL_ACTION:
                return new EmailActionFragment();
            case STATE_EMAIL_REGISTER_OR_LOGIN:
                return new InputEmailFragment();
            case STATE_EMAIL_REGISTER_CODE:
                return VerifyCodeFragment.newInstance(LoginState.STATE_EMAIL_REGISTER_CODE, SendCodePresenter::new);
            case STATE_NAME_ACTION:
                return new NameActionFragment();
            case STATE_FORGET_CELL:
                return new ForgetCellFragment();
            case STATE_LOGIN_CHANGE_PHONE_INPUT_CPF:
                return new CPFInputFragment();
            case STATE_NEW_CODE:
                return VerifyCodeFragment.newInstance(LoginState.STATE_NEW_CODE, SetCellPresenter::new);
            case STATE_NEW_EMAIL:
                return new InputNewEmailFragment();
            case STATE_NEW_PHONE:
                return new InputNewPhoneFragment();
            case STATE_VERIFY_EMAIL:
                return VerifyCodeFragment.newInstance(LoginState.STATE_VERIFY_EMAIL, SendCodePresenter::new);
            case STATE_PRE_CERTIFICATION:
                return new PreCertificationFragment();
            case STATE_PRE_FACE:
                return new PreFaceFragment();
            case STATE_PRE_SET_CELL:
                return new PreSetCellFragment();
            case STATE_PRE_SET_EMAIL:
                return new PreSetEmailFragment();
            case STATE_PRE_SET_PWD:
                return new PreSetPwdFragment();
            case STATE_SETCELL_ERROR:
                return new SetCellErrorFragment();
            case STATE_SET_PWD:
                return new SetPwdFragment();
            case STATE_SET_PWD_BY_EMAIL:
                return new SetPwdByEmailLoginFragment();
            case STATE_VERIFY_OLD_PWD:
                return new ResetPwdFragment();
            default:
                return null;
        }
    }
}
