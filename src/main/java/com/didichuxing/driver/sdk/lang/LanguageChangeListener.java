/*
 * Callback that receives the locale of each applied language.
 */
package com.didichuxing.driver.sdk.lang;

import java.util.Locale;

public interface LanguageChangeListener {

    void onLanguageChanged(Locale locale);
}
