package app.locale2;

/**
 * <p>
 * Locale configuration holder
 *
 */
public class LocaleConfig {

    /**
     * Public and mutable, so any caller can change the default locale at runtime.
     */
    public static String defaultLocale = "es-MX";
}
