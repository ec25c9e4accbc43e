/*
 * A single untyped call that takes any number of arguments and returns an untyped result.
 */
package app.hummer.load;

public interface Invokable {
    Object call(Object... args);
}
