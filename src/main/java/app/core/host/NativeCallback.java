/*
 * Host-side operations that MapMergeChannel calls when Dart sends a channel message.
 */
package app.core.host;

public interface NativeCallback {

  void runAction();
  boolean queryState();
}
