/*
 * Callback that accepts one untyped value and returns nothing.
 */
package app.sdk.callbacks;

public interface Consumer2 {
    void consume(Object value);
}
