/*
 * Runs an action on a single string argument, returning nothing.
 */
package pay;

public interface StringAction {
    void run(String str);
}
