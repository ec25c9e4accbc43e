/*
 * Declares an empty interface with no methods, implemented by LogoutImpl.
 */
package app.logout;

public interface LogoutContract {
}
