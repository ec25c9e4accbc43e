/*
 * Success callback without data; LoginHub queues these through add and remove.
 */
package app.login;

public interface SuccessListener {
    void onSuccess();
}
