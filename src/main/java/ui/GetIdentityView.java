package ui;

import android.view.View;

import app.loginview.LoadingView2;

/**
 * The screen on which the user confirms the phone number whose identity data is asked for.
 */
public interface GetIdentityView extends LoadingView2 {

    String getPhone();

    void showToast(String message);

    /** A dialog saying the number has no identity on record; its one button runs the listener. */
    void showNoIdentityDialog(String title, String message, String button, View.OnClickListener listener);

    void setResultAndFinish(int resultCode);
}
