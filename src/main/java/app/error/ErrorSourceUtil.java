package app.error;

/**
 * Get {@link Throwable} instance of {@link ErrorSource}.
 */

public final class ErrorSourceUtil {

    /**
     * This can call the protected getThrowable because it shares the package with ErrorSource. A
     * null argument throws NullPointerException.
     */
    public static Throwable fetchThrowable(ErrorSource errorSource) {
        return errorSource.getThrowable();
    }
}
