package app.login.contract;

import app.login3.LoginPresenter;

/**
 * What the set-password screen asks of its presenter.
 */
public interface ISetPasswordPresenter extends LoginPresenter {

    /** Sends the new password to the sign-in service. */
    void setPassword(String pwd);
}
