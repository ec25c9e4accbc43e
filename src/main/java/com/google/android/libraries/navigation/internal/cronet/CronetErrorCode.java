package com.google.android.libraries.navigation.internal.cronet;

/**
 * The errors that may occur while creating a CronetEngine builder.
 */
public enum CronetErrorCode {
  /**
   * Creating the builder threw an UnsatisfiedLinkError.
   */
  UNSATISFIED_LINK_ERROR(0),
  /**
   * Creating the builder threw a RuntimeException without a more specific cause.
   */
  RUNTIME_EXCEPTION(1),
  /**
   * Creating the builder threw a VerifyError.
   */
  VERIFY_ERROR(2),
  /**
   * Creating the builder threw another LinkageError.
   */
  LINKAGE_ERROR(3),
  /**
   * Never reported by FallbackCronetBuilderProvider.
   */
  NO_ERROR(4),
  /**
   * Never reported by FallbackCronetBuilderProvider.
   */
  UNEXPECTED_JAVA_BASED_ENGINE(5),
  /**
   * Creating the builder failed because Google Play services is missing.
   */
  RUNTIME_EXCEPTION_NO_GMS_CORE(6),
  /**
   * Creating the builder failed because Google Play services needs an update.
   */
  RUNTIME_EXCEPTION_GMS_CORE_UPDATE_NEEDED(7);

  /**
   * Stable numeric value for each constant, independent of its declaration order.
   */
  public final int code;

  private CronetErrorCode(int code) {
    this.code = code;
  }
}
