/*
 * Supplies a name string to callers through a single getter method.
 */
package app.sdk.callbacks;

public interface NameProvider {
    String getName();
}
