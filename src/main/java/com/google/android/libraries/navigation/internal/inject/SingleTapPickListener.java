/*
 * Bridges camera callbacks from the map controller to MapEventManager. Start and move events are
 * forwarded as long presses, idle events as taps, and marker-move events as POI selections when
 * the picked object's source is a LayoutSpec. After tap and pick dispatch, pick flags are
 * initialized if that has not happened yet.
 */
package com.google.android.libraries.navigation.internal.inject;

import androidx.annotation.NonNull;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.render2.CameraListener;
import com.google.android.libraries.navigation.internal.render2.Styled;

/** Forwards tap, long-press and pick events to the {@link MapEventManager}. */
final class SingleTapPickListener implements CameraListener {

  @NonNull private final MapEventManager parent;

  public SingleTapPickListener(@NonNull MapEventManager parent) {
    this.parent = Preconditions.checkNotNull(parent, "SingleTapPickHandler.parent");
  }

  @Override
  public final void onCameraStart(IntPoint3 latLng) {
    parent.notifyLongPress(latLng);
  }

  @Override
  public final void onCameraMove(IntPoint3 latLng) {
    parent.notifyLongPress(latLng);
  }

  @Override
  public final void onCameraIdle(IntPoint3 latLng) {
    parent.notifyTap(latLng);
    MapEventManager.ensureInitialized();
  }

  @Override
  public final void onMarkerMove(@NonNull Styled pickObject, @NonNull IntPoint3 pickLocation) {
    Preconditions.checkNotNull(pickObject, "pickObject");
    Preconditions.checkNotNull(pickLocation, "pickLocation");

    cj_2 sourceElement = pickObject.getSourceProvider().getSource();
    // Sources of any other type are ignored, but pick flags are still initialized below.
    if (sourceElement instanceof LayoutSpec) {
      LayoutSpec diff = (LayoutSpec) sourceElement;
      parent.notifyPoiSelected(diff, pickLocation);
    }
    MapEventManager.ensureInitialized();
  }
}
