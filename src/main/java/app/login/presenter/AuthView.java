/*
 * Extends the login view with one extra callback, onVerified, for implementers.
 */
package app.login.presenter;

import app.login3.LoginView;

public interface AuthView extends LoginView {
    void onVerified();
}
