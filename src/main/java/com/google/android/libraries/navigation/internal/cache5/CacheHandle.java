/*
 * Holds a ThemeHolder reference that is built from a metrics session and cache settings supplied
 * by CacheProvider.
 */
package com.google.android.libraries.navigation.internal.cache5;

import com.google.android.libraries.navigation.internal.config.Setting;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.theme2.ThemeHolder;

public final class CacheHandle {
   /**
    * The field is volatile, so a write from one thread is visible to later reads on any other
    * thread.
    */
   public volatile ThemeHolder handle;

   public CacheHandle(MetricsSession session, Setting<CacheSettings> settings) {
   }
}
