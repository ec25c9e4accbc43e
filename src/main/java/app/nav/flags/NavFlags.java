package app.nav.flags;

/**
 * Flag type reporting whether navigation has started, is active or is paused.
 */
public interface NavFlags extends FlagMarker {

    boolean isStarted();

    boolean isActive();

    boolean isPaused();
}
