package contract;

import app.login3.LoginView;

/**
 * What the e-mail screen asks of its presenter.
 */
public interface EmailInfoContract extends LoginView {

    void loadEmailInfo();

    void sendActivationEmail();
}
