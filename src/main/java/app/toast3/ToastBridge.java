/*
 * Implements ToastHandler by forwarding each non-null message to a ToastHelper2 call; a null
 * message is dropped without showing anything.
 */
package app.toast3;

import app.log.toast.ToastHelper2;

import org.jetbrains.annotations.Nullable;

import toast.uni.ToastHandler;

public final class ToastBridge implements ToastHandler {
   @Override
   public void showFailToast(@Nullable String s) {
      if (s != null) {
         ToastHelper2.showWarning(s);
      }
   }

   @Override
   public void showSuccessToast(@Nullable String s) {
      if (s != null) {
         ToastHelper2.showError(s);
      }
   }

   @Override
   public void showToast(@Nullable String s) {
      if (s != null) {
         ToastHelper2.showInfo(s);
      }
   }
}
