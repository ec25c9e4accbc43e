/*
 * Holds trip-progress state for a view: an arrival flag, plus a ProgressModel holding the progress
 * value and the route. Each setter stores its value and raises a change notification through the
 * shared ViewProvider.notifier, but only once a listener has been set. The stored listener is only
 * ever tested for null. State is saved to and restored from a Bundle under a fixed key, plus
 * whatever ProgressModel writes.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.routing4.Route;

/** Implements {@link TripProgressBarViewModel}. */
public class TripProgressBarViewModelImpl implements TripProgressBarViewModel {
  private ViewProvider listener;
  private Boolean hasArrived = false;
  private final ProgressModel progressModel = new ProgressModel();

  @Override
  public ProgressModel getProgressModel() {
    return progressModel;
  }

  @Override
  public Boolean hasArrived() {
    return hasArrived;
  }

  @Override
  public void restoreState(Bundle bundle) {
    // A null bundle leaves the current state untouched.
    if (bundle == null) {
      return;
    }
    // Goes through setHasArrived, so a restore also notifies. A missing key reads as false, since
    // that is Bundle.getBoolean's default.
    setHasArrived(bundle.getBoolean("TripProgressBarViewModelImpl.hasArrived"));
    progressModel.restoreState(bundle);
  }

  @Override
  public void saveState(Bundle bundle) {
    bundle.putBoolean("TripProgressBarViewModelImpl.hasArrived", hasArrived);
    progressModel.saveState(bundle);
  }

  @Override
  public void setListener(ViewProvider listener) {
    this.listener = listener;
  }

  @Override
  public void setHasArrived(Boolean hasArrivedVal) {
    this.hasArrived = hasArrivedVal;
    if (listener != null) {
      ViewProvider.notifier.notifyChanged(this);
    }
  }

  @Override
  public void setProgress(int value) {
    // Written straight to the model field with no range check.
    progressModel.progress = value;
    if (listener != null) {
      ViewProvider.notifier.notifyChanged(this);
    }
  }

  @Override
  public void setRoute(Route route) {
    progressModel.setRoute(route);
    if (listener != null) {
      ViewProvider.notifier.notifyChanged(this);
    }
  }
}
