/*
 * Callback contract for being told the app came to the foreground.
 */
package proxy;

public interface AppStateListener {
    void onForeground();
}
