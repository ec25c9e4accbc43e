/*
 * Declares a single no-argument boolean query, isReady.
 */
package app.proxy;

public interface ReadyCheck {
    boolean isReady();
}
