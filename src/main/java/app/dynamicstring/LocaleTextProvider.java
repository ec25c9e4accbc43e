/*
 * Stores and looks up localized texts by key: putTexts registers a map for a locale, getTexts
 * returns a locale's whole map, and getText returns one entry or null.
 */
package app.dynamicstring;

import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LocaleTextProvider {
    void putTexts(@NotNull Locale locale, @NotNull Map<String, ? extends CharSequence> texts);
    @NotNull
    Map<String, CharSequence> getTexts(@NotNull Locale locale);
    @Nullable
    CharSequence getText(@NotNull Locale locale, @NotNull String key);

}
