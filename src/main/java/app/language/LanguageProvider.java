package app.language;

/// Supplies the platform language requested from Dart.
public interface LanguageProvider {
    /// Returns the platform language.
    String getLanguage();
}
