package app.login.contract;

import app.login3.LoginView;

/**
 * What the account deletion's reasons page asks of its presenter.
 */
public interface IDeleteAccountReasonsPresenter extends LoginView {

    /** Keeps the reasons picked and goes on to the deletion's code page. */
    void onSubmitReasons();

    void onClose();
}
