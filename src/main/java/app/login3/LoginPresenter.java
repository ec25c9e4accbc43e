/*
 * Login presenter contract: LoginView's scene and state methods plus an onRetry hook.
 */
package app.login3;

public interface LoginPresenter extends LoginView {
    void onRetry();
}
