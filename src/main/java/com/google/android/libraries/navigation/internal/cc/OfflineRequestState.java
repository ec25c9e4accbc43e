package com.google.android.libraries.navigation.internal.cc;

/**
 * State of an offline request.
 */
enum OfflineRequestState {
  /**
   * Only PENDING can move on, to SUCCESS or ERROR; the other states are final here.
   */
  DISABLED, PENDING, SUCCESS, ERROR
}
