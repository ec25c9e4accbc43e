/*
 * Reflectively calls error.addSuppressed(suppressed); any Exception, such as a null error or a
 * missing method, is swallowed.
 */
package config;

public final class ThrowableSuppressor {
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, suppressed);
        } catch (Exception ignored) {
        }
    }
}
