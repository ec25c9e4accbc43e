package ui;

import app.loginview.LoadingView2;

/**
 * The phone entry screen as its presenter sees it: the number box it empties, whether the number
 * may be switched, and its back handling.
 */
public interface InputPhoneView extends LoadingView2 {

    void clearInput();

    boolean canSwitchNumber();

    /** Whether the screen has handled the back press itself. */
    boolean isBackHandled();

    /** The back press: true when the screen consumed it. */
    boolean onBackPressed();
}
