package presenterapi;

import app.login3.LoginView;

/**
 * The presenter of the password sign-in page: it signs in with the entered password, or starts
 * the forgotten-password flow.
 */
public interface EmailLoginPasswordPresenter extends LoginView {

    void login(String password);

    void forgetPassword();
}
