/*
 * Reports the current language string and accepts LanguageListener instances, which declare no
 * methods.
 */
package app.sdk.callbacks;

public interface LanguageProvider {

    interface LanguageListener {
    }

    String getLanguage();

    void addLanguageListener(LanguageListener listener);
}
