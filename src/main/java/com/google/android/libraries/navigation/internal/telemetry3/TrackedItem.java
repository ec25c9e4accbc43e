package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.keys.Key;

import java.io.Serializable;

/**
 * An item identified by a key, with a name and a label.
 */
public interface TrackedItem extends Serializable {
  /**
   * Identity of the item; name and label are separate strings.
   */
  Key getKey();
  String getName();
  String getLabel();
}
