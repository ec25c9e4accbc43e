/*
 * Empty type with no methods, handed to LoginCallback.handle.
 */
package app.login;

public interface LoginMarker {
}
