package app.login.contract;

import app.login3.LoginView;

/**
 * What the change-password screen asks of its presenter.
 */
public interface IResetPasswordPresenter extends LoginView {

    /** Sends the old and the new password to the sign-in service. */
    void changePassword();
}
