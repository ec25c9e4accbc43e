package com.google.android.libraries.navigation.internal.iconspec;

import com.google.android.libraries.navigation.internal.services.ServiceBase;

/** Host interface that provides the model spec. */
public interface IconSpecProvider extends ServiceBase {
  /** Gets the spec. */
  ModelSpec getIconSpec();
}
