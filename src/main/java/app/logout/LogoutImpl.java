/*
 * Provides an empty class implementing LogoutContract, with no members or behavior.
 */
package app.logout;

public class LogoutImpl implements LogoutContract {
}
