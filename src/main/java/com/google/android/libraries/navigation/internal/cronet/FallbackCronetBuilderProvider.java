/*
 * Supplies an ExperimentalCronetEngine.Builder. It tries each enabled CronetProvider found for the
 * fallback context, in the order getAllProviders returns them, and returns the first builder
 * created. A provider that throws a LinkageError or RuntimeException is reported to the optional
 * listener with a CronetErrorCode and then skipped. If none succeeds, a JavaCronetProvider is
 * built directly and must pass a name and enabled check.
 */
package com.google.android.libraries.navigation.internal.cronet;

import android.content.Context;

import com.google.android.libraries.navigation.internal.availability.GmsUpdateRequiredException;
import com.google.android.libraries.navigation.internal.availability.MissingGmsException;
import com.google.android.libraries.navigation.internal.availability.PlayServicesResolver;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.cronet2.ExperimentalEngineProvider;

import org.chromium.net.CronetProvider;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.impl.JavaCronetProvider;

/**
 * Provides a CronetEngine builder, falling back to the Java-based provider when no
 * enabled provider can create one.
 */
final class FallbackCronetBuilderProvider implements ExperimentalEngineProvider {
  private static final Logger2 logger =
      Logger2.create("com/google/android/libraries/navigation/internal/oy/d");
  private final Context context;
  /**
   * Used for provider lookup and for the Java-based provider. The other context is used only when
   * resolving a Play services update error.
   */
  private final Context fallbackContext;
  private final CronetErrorListener errorListener;

  FallbackCronetBuilderProvider(Context context, Context fallbackContext,
                                Optional<CronetErrorListener> optionalErrorListener) {
    this.context = context;
    this.fallbackContext = fallbackContext;
    // A missing listener is stored as null, and notifyError checks for it, so reporting then does
    // nothing.
    errorListener = optionalErrorListener.orNull();
  }

  @Override
  public ExperimentalCronetEngine.Builder getBuilder() {
    for (final CronetProvider provider : CronetProvider.getAllProviders(fallbackContext)) {
      if (!provider.isEnabled()) {
        continue;
      }
      try {
        return (ExperimentalCronetEngine.Builder) provider.createBuilder();
      } catch (LinkageError | RuntimeException error) {
        // Report why this provider failed and try the next one.
        Throwable errorCause = error.getCause();
        // UnsatisfiedLinkError and VerifyError are both LinkageErrors, so they must be tested
        // before the general LinkageError branch. Any LinkageError ends in one of the first three
        // branches, which means only RuntimeExceptions reach the cause checks.
        if (error instanceof UnsatisfiedLinkError) {
          notifyError(CronetErrorCode.UNSATISFIED_LINK_ERROR);
        } else if (error instanceof VerifyError) {
          notifyError(CronetErrorCode.VERIFY_ERROR);
        } else if (error instanceof LinkageError) {
          notifyError(CronetErrorCode.LINKAGE_ERROR);
        } else if (errorCause instanceof MissingGmsException) {
          notifyError(CronetErrorCode.RUNTIME_EXCEPTION_NO_GMS_CORE);
        } else if (errorCause instanceof GmsUpdateRequiredException) {
          GmsUpdateRequiredException updateRequiredException =
              (GmsUpdateRequiredException) errorCause;
          // Hands the exception's errorCode and the main context to PlayServicesResolver before
          // reporting. The loop then still moves on to the next provider.
          PlayServicesResolver.instance.resolveError(context,updateRequiredException.errorCode,null);
          notifyError(CronetErrorCode.RUNTIME_EXCEPTION_GMS_CORE_UPDATE_NEEDED);
        } else {
          notifyError(CronetErrorCode.RUNTIME_EXCEPTION);
        }
      }
    }
    CronetProvider fallbackProvider = new JavaCronetProvider(fallbackContext);
    // If the Java provider lacks the expected name or is disabled, checkState fails with this
    // message instead of a builder being returned.
    Checks.checkState(fallbackProvider.getName().equals("Fallback-Cronet-Provider") && fallbackProvider
            .isEnabled(),
        "Fallback CronetEngine provider not found");
    return (ExperimentalCronetEngine.Builder) fallbackProvider.createBuilder();
  }

  private void notifyError(CronetErrorCode error) {
    if (errorListener != null) {
      errorListener.onError(error);
    }
  }
}
