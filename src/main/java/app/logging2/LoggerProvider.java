/*
 * Creates a Logger2 for a tag; LoggerFacade falls back when this returns null.
 */
package app.logging2;

@FunctionalInterface
public interface LoggerProvider {
    Logger2 create(String tag);
}
