/*
 * Callback pair for objects notified when they are attached and detached; implementers supply both
 * methods.
 */
package app.dravitro.base;

public interface Lifecycle2 {
    void onAttach();
    void onDetach();
}
