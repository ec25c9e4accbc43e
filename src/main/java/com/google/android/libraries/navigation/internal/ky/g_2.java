/*
 * Chainable configuration interface over items of type T, extending a_2. Each method takes either
 * an icon or a cz_2 binding keyed to T and returns a g_2<T>, so calls can be strung together.
 */
package com.google.android.libraries.navigation.internal.ky;

import android.view.View;

import com.google.android.libraries.navigation.internal.telemetry3.s_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.ot.ad_2;

public interface g_2<T extends cq_2> extends a_2<T> {

  g_2<T> a(cz_2<T, ?> property);

  /** Sets the icon. */
  g_2<T> a(ad_2 icon);

  g_2<T> b(cz_2<T, s_2> property);

  /** Sets the property binding for the click listener. */
  g_2<T> c(cz_2<T, View.OnClickListener> property);

  g_2<T> d(cz_2<T, ?> property);
}
