package com.google.android.libraries.navigation.internal.imagecache;

import android.content.res.Configuration;

/** A key type for disambiguating configuration and screen pairs. */
abstract class ConfigurationKey {

  /**
   * Creates a new key instance.
   *
   * @param configuration the configuration, e.g. resolution and density.
   * @param screenId the screen ID the configuration is associated with.
   * @return a new key instance.
   */
  public static ConfigurationKey create(Configuration configuration, int screenId) {
    // The configuration is copied so later changes to the caller's Configuration cannot alter the
    // key's equality or hash after it is stored.
    return new AutoValue_ConfigurationKey(new Configuration(configuration), screenId);
  }

  /**
   * Returns the screen ID of the key.
   *
   * @return the screen ID of the key.
   */
  public abstract int screenId();

  /**
   * Returns the configuration of the key.
   *
   * @return the configuration of the key.
   */
  public abstract Configuration configuration();
}
