package callback;

/**
 * A yes or no answer, such as whether the camera focused or the algorithm is ready.
 */
public interface BoolCallback {

    void onResult(boolean result);
}
