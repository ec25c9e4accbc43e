/*
 * UnsatisfiedLinkError subclass, package-private, created with or without a message.
 */
package com.google.android.apps.gmm.jni.util;

final class NativeLinkError extends UnsatisfiedLinkError {
  NativeLinkError() {
  }

  NativeLinkError(String message) {
    super(message);
  }
}
