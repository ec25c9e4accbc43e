package contract;

import app.login3.LoginView;

/**
 * What the e-mail sign-in screen asks of its presenter.
 */
public interface SignInByCodeContract extends LoginView {
    void signInByCode();
}
