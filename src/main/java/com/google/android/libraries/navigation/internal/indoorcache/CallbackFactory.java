package com.google.android.libraries.navigation.internal.indoorcache;

/** Factory that creates callbacks for indexing tile metadata. */
final class CallbackFactory {

  /**
   * Wraps the callback in a handler that turns loaded tiles into indoor entries.
   */
  public static TileResponseHandler create(LoadCallback callback) {
    return new TileResponseHandler(callback);
  }
}
