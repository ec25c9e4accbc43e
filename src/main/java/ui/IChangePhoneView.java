package ui;

import app.loginview.LoadingView2;

/**
 * The screen on which the user enters the account's new phone number.
 */
public interface IChangePhoneView extends LoadingView2 {

    String getPhone();

    void setTitle(String title);

    void setSubTitle(String subTitle);
}
