package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.f;
import com.google.android.libraries.navigation.internal.ajg.a_2;

/** Holds a shared provider and creates builders of the map component. */
public final class ProviderModule {
  /**
   * Built once at class load and shared by every user of this field.
   */
  public static final a_2 INSTANCE_PROVIDER =
      f.a(com.google.android.libraries.navigation.internal.aak.a_2.a);

  public static MapComponentBuilder createComponent() {
    return new MapComponentBuilderImpl();
  }
}
