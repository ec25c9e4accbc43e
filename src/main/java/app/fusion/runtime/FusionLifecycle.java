/*
 * Defines a single no-argument callback, onRelease, for implementing types to handle.
 */
package app.fusion.runtime;

public interface FusionLifecycle {
    void onRelease();
}
