/*
 * Adds a check of whether a given locale is supported.
 */
package com.google.android.libraries.navigation.internal.speech;

import java.util.Locale;

public interface PromptLocaleProvider extends LocalePromptProvider {
    boolean isLocaleSupported(Locale locale);
}
