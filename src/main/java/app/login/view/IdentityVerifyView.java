package app.login.view;

import android.app.Activity;

import app.loginview.LoginStateView;

/**
 * The identity certification notice, from which the certification page is opened.
 */
public interface IdentityVerifyView extends LoginStateView {

    Activity getActivity();

    void showToastRes(int messageRes);
}
