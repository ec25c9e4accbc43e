/*
 * Declares one no-argument boolean query, isEnabled.
 */
package app.proxy;

public interface FlagReader {
    boolean isEnabled();
}
