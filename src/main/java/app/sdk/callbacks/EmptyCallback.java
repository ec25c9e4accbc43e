/*
 * Declares no methods; LocationProvider.addCallback takes it as its callback type.
 */
package app.sdk.callbacks;

public interface EmptyCallback {
}
