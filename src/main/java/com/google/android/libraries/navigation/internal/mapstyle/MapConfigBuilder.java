/*
 * Declares an abstract fluent builder for MapConfig: each setter returns the builder for chaining
 * and build produces the result. Storage, defaults and validation are left to subclasses.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.messages6.CacheSettings;

/**
 * Builder for {@link MapConfig}.
 */
public abstract class MapConfigBuilder {
  public abstract MapConfig build();

  /**
   * Scale, minimum scale and maximum level are separate setters; no relation between them is
   * enforced here.
   */
  public abstract MapConfigBuilder setScale(float scale);

  public abstract MapConfigBuilder setType(int type);

  public abstract MapConfigBuilder setCacheSettings(CacheSettings cache);

  public abstract MapConfigBuilder setEnabled(boolean enabled);

  public abstract MapConfigBuilder setMinScale(float minScale);

  public abstract MapConfigBuilder setMaxLevel(int maxLevel);

  public abstract MapConfigBuilder setTrafficEnabled(boolean enabled);

  public abstract MapConfigBuilder setStyleId(int id);

  public abstract MapConfigBuilder setCompact(boolean compact);

  /**
   * setFeatureD to setFeatureG each take one boolean flag.
   */
  public abstract MapConfigBuilder setFeatureD(boolean featureD);

  public abstract MapConfigBuilder setFeatureE(boolean featureE);

  public abstract MapConfigBuilder setFeatureF(boolean featureF);

  public abstract MapConfigBuilder setFeatureG(boolean featureG);
}
