/*
 * Receives a LoginToken to consume.
 */
package app.login;

public interface TokenConsumer {
    void consume(LoginToken loginToken);
}
