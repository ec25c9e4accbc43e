/*
 * Success callback carrying string data; LoginHub queues these.
 */
package app.login;

public interface SuccessCallback {
    void onSuccess(String data);
}
