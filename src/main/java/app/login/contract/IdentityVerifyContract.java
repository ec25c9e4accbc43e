package app.login.contract;

import app.login3.LoginPresenter;

/**
 * What the identity certification notice asks of its presenter.
 */
public interface IdentityVerifyContract extends LoginPresenter {

    /** Opens the certification page at url, with the account's ticket and phone number. */
    void openCertification2(String url);

    /** Asks the sign-in service whether the identity is certified; the flow goes on when it is. */
    void checkIdentityStatus();
}
