package app.login.contract;

import app.login3.LoginView;

/**
 * What the refused account deletion screens ask of their presenter.
 */
public interface IDeleteAccountFailedPresenter extends LoginView {

    /** Shows why the service refused the deletion. */
    void onStart();

    /** Asks the service to delete the account again. */
    void deleteUser();
}
