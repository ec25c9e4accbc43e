package slideswitch;

/**
 * Told when the driver slides a two-state switch to the other side: 0 is the left position, 1 the
 * right one.
 */
public interface SlideSwitchListener {
    void onPositionChanged(int position);
}
