/*
 * Declares a disk cache type for Glide, plus a provider interface whose a() returns one wrapped in
 * as_2.
 */
package com.google.android.libraries.navigation.internal.hi;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.hs.f;

public interface a_2 extends DiskCache {

  interface a_3 extends f {
    as_2<a_2> a();
  }
}
