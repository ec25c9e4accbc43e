package com.google.android.libraries.navigation.internal.stores;

import com.google.android.libraries.navigation.internal.completed.CompletedNavigation;
import com.google.android.libraries.navigation.internal.persistence.Storage;
import com.google.android.libraries.navigation.internal.persistence.StorageKey;
import com.google.android.libraries.navigation.internal.actions.RouteRequest;

/**
 * A library that wraps around {@link Storage} to manage Storage keys in regrards to when a session
 * is completed.
 *
 * <p>This class centralizes the storage key's associated with the class functionality.
 *
 */
public final class CompletedNavigationStore {
  private final Storage storage;

  public CompletedNavigationStore(Storage storage) {
    // Unlike ArrivedAtPlacemarkStore and DirectionsStore, this store does not check for null
    // storage, so a null shows up only on first use.
    this.storage = storage;
  }

  public CompletedNavigation getNavigation() {
    // Unchecked cast: anything stored under COMPLETED_NAVIGATION must be a CompletedNavigation.
    return (CompletedNavigation) storage.get(StorageKey.COMPLETED_NAVIGATION);
  }

  public void setNavigation(
      RouteRequest routeRequest,
      Long totalTimeMillis,
      Boolean showCompletionFeedbackSurvey,
      String feedbackSurveyToken) {
    // Replaces any earlier completed navigation. The boxed arguments are passed through as given,
    // nulls included.
    storage.put(
        StorageKey.COMPLETED_NAVIGATION,
        CompletedNavigation.create(
            routeRequest,
            totalTimeMillis,
            showCompletionFeedbackSurvey,
            feedbackSurveyToken));
  }

  public void clearNavigation() {
    storage.remove(StorageKey.COMPLETED_NAVIGATION);
  }
}
