/*
 * Callback interface that hands a single boolean outcome to its implementer.
 */
package app.ui.keyboard;

public interface ResultCallback2 {
    void onResult(boolean r);
}
