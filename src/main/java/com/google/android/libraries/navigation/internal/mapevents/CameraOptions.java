package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.camera.CameraState;
import com.google.android.libraries.navigation.internal.config.ConfigMarker;
import com.google.android.libraries.navigation.internal.navstate.DirectionalMovement;
import com.google.android.libraries.navigation.internal.navstate.UnitEnum;

/** Options that describe the properties of a camera. */
public class CameraOptions implements ConfigMarker {

  public CameraOptions(Builder builder, CameraState state, float value) {}

  /** Builder class used to configure a {@link CameraOptions}. */
  public static final class Builder {

    /**
     * Delegates with a null movement, so this and passing null to the other constructor act the
     * same.
     */
    public Builder(UnitEnum you) {
      this(you, null);
    }

    public Builder(UnitEnum you, DirectionalMovement movement) {}
  }
}
