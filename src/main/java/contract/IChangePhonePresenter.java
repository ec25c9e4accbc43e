package contract;

import app.login3.LoginView;

/**
 * What the new phone screen asks of its presenter.
 */
public interface IChangePhonePresenter extends LoginView {

    /** Gives the screen the title and subtitle of its step. */
    void updateTitle();

    /** Takes the entered number as the account's new phone and goes on to its code. */
    void submitPhone();
}
