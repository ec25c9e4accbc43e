package com.google.android.libraries.performance.primes.metrics.crash;

import com.google.android.libraries.navigation.internal.pages.PageList;

/** A listener for native crashes and crash loop updates. */
public abstract class CrashListener {

  CrashListener() {}

  abstract void onNativeCrash(PageList pages);

  abstract void reportCrashLoop();
}
