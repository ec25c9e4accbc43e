/*
 * Gates navigator startup on two checks in order: accepted terms, then fine location permission
 * with a location provider that starts. Outcomes reach the callback as error codes. Code 0 means
 * the provider granted, 1 means it was unavailable or had a nonzero status, 2 means terms were not
 * accepted and 4 means the permission is missing. Terms come either from the store or from a
 * dialog whose answer returns through TermsResponseHandler. The provider's answers return through
 * PermissionCallback2 and PermissionGrantedCallback, which call back into finish and logUsage.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.app.Activity;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.environment.EnvironmentComponent;
import com.google.android.libraries.navigation.internal.mapstyle.EventCodes;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.location.LocationProvider;
import com.google.android.libraries.navigation.internal.locationcore.LocationProviderSource;
import com.google.android.libraries.navigation.internal.logging.EventBuilder;
import com.google.android.libraries.navigation.internal.permissions.PermissionChecker;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.usage.SessionFlags;
import com.google.android.libraries.navigation.internal.usage.SessionModel;

/** Checks that the terms are accepted and that location permission is granted. */
public final class TermsAndPermissionChecker implements TermsChecker {

  private final EnvironmentComponent environment;
  private final Activity activity;
  private final PermissionChecker permissionChecker;
  /**
   * Public so PermissionGrantedCallback can read and record session flags after a grant.
   */
  public final SessionModel tracker;
  private final TermsDialogFactory2 termsDialogFactory;

  /**
   * Requires the environment to hold a location provider source that is a LocationProvider;
   * otherwise checkState fails before any callback is invoked.
   */
  private static LocationProvider getLocationProvider(EnvironmentComponent environment) {
    Optional<LocationProviderSource> provider = environment.locationProviderSource();
    Preconditions.checkState(provider.isPresent() && provider.get() instanceof LocationProvider);
    return (LocationProvider) provider.get();
  }

  /**
   * Without an activity no terms dialog can be shown, so terms that are not yet accepted end the
   * check at once with code 2.
   */
  public static TermsChecker create(
      EnvironmentComponent environment, TermsDialogFactory2 termsDialogFactory) {
    return new TermsAndPermissionChecker(
        null,
        environment,
        termsDialogFactory,
        new SessionModel(environment.settingsStore(), environment.clock()),
        environment.permissionChecker());
  }

  public static TermsChecker create(
      Activity activity,
      EnvironmentComponent environment,
      TermsDialogFactory2 termsDialogFactory) {
    return new TermsAndPermissionChecker(
        activity,
        environment,
        termsDialogFactory,
        new SessionModel(environment.settingsStore(), environment.clock()),
        environment.permissionChecker());
  }

  private TermsAndPermissionChecker(
      Activity activity,
      EnvironmentComponent environment,
      TermsDialogFactory2 termsDialogFactory,
      SessionModel tracker,
      PermissionChecker permissionChecker) {
    this.activity = activity;
    this.environment = Preconditions.checkNotNull(environment);
    this.termsDialogFactory = Preconditions.checkNotNull(termsDialogFactory);
    this.tracker = Preconditions.checkNotNull(tracker);
    this.permissionChecker = Preconditions.checkNotNull(permissionChecker);
  }

  @Override
  public final void checkTerms(TermsResultCallback callback, TermsAndConditionsCheckOption option) {
    Preconditions.checkNotNull(callback);
    // Terms already accepted skip the dialog and go straight to the permission step.
    if (environment.termsStore().areTermsAccepted()) {
      checkLocationPermission(callback);
      return;
    }
    if (activity == null) {
      callback.onResult(2);
      return;
    }

    // The handler moves on to checkLocationPermission on acceptance and reports 2 on refusal.
    TermsResponseHandler termsResponseHandler = new TermsResponseHandler(this, callback);
    termsDialogFactory.showTermsDialog(
        activity,
        environment.clientInfo(),
        environment.termsStore(),
        environment.usageReporter(),
        null,
        null,
        null,
        termsResponseHandler,
        option);
  }

  final void checkLocationPermission(TermsResultCallback callback) {
    // A missing permission reports 4 directly without touching the location provider, so no
    // listener is attached or cleared.
    if (!permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
      callback.onResult(4);
      return;
    }
    LocationProvider locationProvider = getLocationProvider(environment);
    PermissionCallback2 permissionCallback = new PermissionCallback2(this, callback);
    // The listener is attached before the status check and start, so an unavailable report during
    // start reaches this check; finish detaches it again.
    locationProvider.setListener(permissionCallback);
    // Any nonzero provider status counts as unavailable and ends the check with code 1 without
    // starting the provider.
    if (locationProvider.getStatus() != 0) {
      finish(callback, 1);
      return;
    }
    locationProvider.start(new PermissionGrantedCallback(this, callback));
  }

  /**
   * The map controller is read on the calling thread, and the events are logged on the background
   * executor. NAVIGATION_ENABLED is always logged, and each milestone event is logged only when
   * its flag is set.
   */
  final void logUsage(SessionFlags flags) {
    MapController mapController = environment.mapController();
    environment
        .backgroundExecutor()
        .execute(
            () -> {
              mapController.logEvent(
                  new EventBuilder().setCode(EventCodes.NAVIGATION_ENABLED).build());
              if (flags.firstMilestone) {
                mapController.logEvent(
                    new EventBuilder()
                        .setCode(EventCodes.FIRST_MILESTONE)
                        .build());
              }
              if (flags.secondMilestone) {
                mapController.logEvent(
                    new EventBuilder()
                        .setCode(EventCodes.SECOND_MILESTONE)
                        .build());
              }
            });
  }

  /**
   * Clears the provider listener before reporting, so the provider no longer holds this check's
   * PermissionCallback2 when the result is delivered.
   */
  final void finish(TermsResultCallback callback, @NavigationApi.ErrorCode int errorCode) {
    getLocationProvider(environment).setListener((LocationProvider.LocationListener) null);
    callback.onResult(errorCode);
  }
}
