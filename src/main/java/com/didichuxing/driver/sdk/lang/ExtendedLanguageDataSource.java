/*
 * Language source with extra switches that LanguageManager checks to prefer it over the
 * preference-backed source.
 */
package com.didichuxing.driver.sdk.lang;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface ExtendedLanguageDataSource extends LanguageDataSource {
    boolean isForceEnabled();
    boolean isDebugEnabled(@Nullable Context context);
}
