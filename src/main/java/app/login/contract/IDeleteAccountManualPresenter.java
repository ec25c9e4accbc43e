package app.login.contract;

import app.login3.LoginView;

/**
 * What the manual account deletion screen asks of its presenter.
 */
public interface IDeleteAccountManualPresenter extends LoginView {

    /** Loads the page's title, texts and warnings. */
    void onStart();

    /** The user agreed and goes on. */
    void onNext();

    /** The user leaves the page and goes on to verify the phone without reasons. */
    void onSkip();
}
