/*
 * Provides a bind method that takes a confirm listener and does nothing with it.
 */
package app.ui2;

public final class ClickHelper {
    public static void bind(ConfirmListener listener) {}
}
