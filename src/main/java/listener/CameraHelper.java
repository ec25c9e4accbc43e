package listener;

/**
 * Hears the end of a swipe on the bottom slide bar: pushed to the end, or let go before it.
 */
public interface CameraHelper {

    void onSlideComplete();

    void onSlideCancel();
}
