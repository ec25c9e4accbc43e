/*
 * Receives a result code together with a message.
 */
package app.login;

public interface ResultListener {
    void onResult(int resultCode, String msg);
}
