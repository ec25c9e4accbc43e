/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package app.sdk.callbacks;

public interface Placeholder {
}
