/*
 * Single-method callback that is handed an Event carrying values of type T.
 */
package app.event2;

public interface ResultListener<T> {

    void onResult(Event<T> event);
}
