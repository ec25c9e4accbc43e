/*
 * Callback that receives an int together with a string.
 */
package chat;

public interface ResponseCallback {
    void onResponse(int id, String ss);
}
