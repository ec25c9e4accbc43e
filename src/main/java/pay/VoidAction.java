/*
 * Declares one argument-less action with no result.
 */
package pay;

public interface VoidAction {
    void run();
}
