/*
 * Declares no methods; implementing it adds only the type.
 */
package app.sdk.callbacks;

public interface SdkMarker {
}
