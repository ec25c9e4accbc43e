/*
 * Declares a single-method contract for starting something with an integer argument.
 */
package app.dispatch2;

public interface Starter {
    void start(int m);
}
