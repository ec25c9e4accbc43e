/*
 * Generic callback with two hooks: a keyed typed value and a named event.
 */
package dialog;

/**
 * Event Callback
 */
public interface DialogEventListener<T> {
    void onValue(String key, T value);
    void onEvent(String name, int id, String key);
}
