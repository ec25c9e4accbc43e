/*
 * Answers FeatureGate queries from a RouteCardLayout config that is read through its Provider2 on
 * each call and never cached. isEnabled() mirrors showPlatform, and isRestricted() also requires
 * showAlerts, so a restricted gate is always enabled. The constructor also hands cf_2.a a supplier
 * that compiles each config label as a regular expression.
 */
package com.google.android.libraries.navigation.internal.cf;

import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.ce.FeatureGate;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.jm.Logger;
import com.google.android.libraries.navigation.internal.ob.Clock;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Feature gate for EFR nav intent.
 */
public final class IntentGate implements FeatureGate {

  private final Provider2<RouteCardLayout> config;

  IntentGate(
      Provider2<RouteCardLayout> config,
      Provider2<ButtonOptions> configPb3,
      Clock clock
  ) {
    this.config = config;
    // Lazily compiles the allowlist patterns; invalid ones are logged and skipped.
    cf_2.a(
        () -> {
          dt_2 builder = eb_2.g();
          // Labels are compiled in list order; for example, labels ["a.*", "("] yield one pattern,
          // and the second label is logged and left out.
          Iterator iterator = ((List)config.get().labels).iterator();

          // The outer loop never repeats: once the iterator is used up, the builder's result is
          // returned.
          while(true) {
            while(iterator.hasNext()) {
              String s = (String)iterator.next();

              try {
                Pattern pattern = Pattern.compile(s);
                builder.a(pattern);
              } catch (PatternSyntaxException patternsyntaxexception) {
                // The logged argument is the PatternSyntaxException itself, which holds the
                // rejected pattern text.
                Logger.log("Invalid EFR Nav Intent allowlist regex %s", new Object[]{patternsyntaxexception});
              }
            }

            return (eb_2)builder.a();
          }
        });
  }


  /** Returns true when the config flag is set. */
  @Override
  public final boolean isEnabled() {
    return isConfigEnabled();
  }

  /** Returns true when the config flag and the alerts flag are both set. */
  @Override
  public final boolean isRestricted() {
    // Short-circuits, so showAlerts is not read when showPlatform is false; showPlatform true with
    // showAlerts false gives enabled but not restricted.
    return isConfigEnabled() && ((RouteCardLayout)this.config.get()).showAlerts;
  }

  private final boolean isConfigEnabled() {
    return this.config.get().showPlatform;
  }
}
