/*
 * Same shape as ForbidCallback: a text result or bare success.
 */
package chat;

public interface TextCallback {
    void onText(String ss);

    void onSucceed();
}
