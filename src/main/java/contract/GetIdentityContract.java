package contract;

import app.login3.LoginView;

/**
 * What the phone confirmation screen asks of its presenter.
 */
public interface GetIdentityContract extends LoginView {

    /** Asks the sign-in service for the identity data of the entered phone. */
    void requestIdentity();
}
