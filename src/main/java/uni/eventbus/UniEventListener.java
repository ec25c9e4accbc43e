package uni.eventbus;

/**
 * Receives events posted from Flutter by key, optionally with a model string.
 */
public interface UniEventListener {
  void postEvent(String key);

  void postEventWithModelString(String key, String modelString);
}
