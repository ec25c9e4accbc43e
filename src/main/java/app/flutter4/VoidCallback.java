/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package app.flutter4;

public interface VoidCallback {
    void call();
}
