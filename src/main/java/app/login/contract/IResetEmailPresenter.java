package app.login.contract;

import app.login3.LoginView;

/**
 * What the new e-mail screen asks of its presenter.
 */
public interface IResetEmailPresenter extends LoginView {

    /** Sends the entered address to the sign-in service as the account's new e-mail. */
    void submit2();
}
