/*
 * Supplies a token string.
 */
package app.login;

public interface TokenProvider {
    String getToken();
}
