package com.google.android.libraries.navigation.internal.gesture3;

/**
 * Checked exception with no message or fields, thrown by GestureHandlerImpl.handleGesture.
 */
public final class GestureHandlingException extends Exception {
}
