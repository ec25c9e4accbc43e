/*
 * Receives the outcome of an order recovery forwarded from Flutter, together with the scene it
 * happened in.
 */
package app.flutter.orderrecovery;

public interface OrderRecoveryCallback {
  void onRecoverySuccess(String jsonStr, String scene);
  void onRecoveryFail(boolean netWorkError, String scene);
}
