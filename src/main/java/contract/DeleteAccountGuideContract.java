package contract;

import app.login3.LoginView;

/**
 * What the account deletion guide asks of its presenter.
 */
public interface DeleteAccountGuideContract extends LoginView {

    /** Asks the user to confirm the deletion. */
    void confirm();

    /** Asks the sign-in service to delete the signed-in account. */
    void deleteAccount();

    void onBack();

    void switchToCodeLogin();
}
