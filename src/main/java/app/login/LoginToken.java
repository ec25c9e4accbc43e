/*
 * Empty type with no methods, handed to TokenConsumer.consume.
 */
package app.login;

public interface LoginToken {
}
