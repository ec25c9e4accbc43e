/*
 * Starts work from a LoginConfig and reports through a ResultListener.
 */
package app.login;

import app.loginmodel.LoginConfig;

public interface Starter {
    void start(LoginConfig config, ResultListener listener);
}
