package navcallback;

/**
 * Receives a navigator's turn-by-turn guidance; navigators take it through setGuidanceCallback.
 */
public interface GuidanceCallback {
}
