package app.proxy;

/**
 * Implemented by whatever ServiceLocator registers; read through FlagReaderProxy2.
 */
public interface FlagReader2 {
    boolean isAvailable();
}
