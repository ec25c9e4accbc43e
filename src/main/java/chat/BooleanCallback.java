/*
 * Callback that hands back a single boolean result.
 */
package chat;

public interface BooleanCallback {
    void onResult(boolean b);
}
