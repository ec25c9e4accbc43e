package app.error;

/**
 * Holds a {@link Throwable} that is only reachable through {@link ErrorSourceUtil}.
 */
public abstract class ErrorSource {

    protected ErrorSource() {
    }

    /**
     * Subclasses supply the throwable; code outside this package reads it only through
     * ErrorSourceUtil.fetchThrowable.
     */
    protected abstract Throwable getThrowable();
}
