package ipresenter;

import app.login3.LoginView;

/**
 * What the identity check page asks of its presenter.
 */
public interface CertificationPresenter extends LoginView {

    /** Sends the entered identity to the sign-in service for checking. */
    void verify();
}
