/*
 * Wraps one no-argument action, run through execute.
 */
package map.guide;

public interface Resettable {
    void execute();
}
