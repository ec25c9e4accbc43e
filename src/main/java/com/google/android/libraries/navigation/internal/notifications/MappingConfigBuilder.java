package com.google.android.libraries.navigation.internal.notifications;

/** Builds {@link NotificationSettings2} objects from a trigger mode and an enabled state. */
public abstract class MappingConfigBuilder {
  /**
   * Sets the trigger mode and returns this builder type so calls can be chained before build.
   */
  public abstract MappingConfigBuilder setOption(TriggerMode triggerMode);

  public abstract MappingConfigBuilder setEnabled(boolean enabled);

  /**
   * Produces the settings whose code and flags NotificationCategoryMap reads.
   */
  public abstract NotificationSettings2 build();
}
