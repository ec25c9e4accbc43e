package com.google.android.libraries.navigation.internal.cronet;

/**
 * The CronetErrorListener interface that is called whenever an error occurs.
 */
public interface CronetErrorListener {
  /**
   * Called whenever an error is detected while creating a Cronet engine builder.
   */
  void onError(CronetErrorCode errorCode);
}
