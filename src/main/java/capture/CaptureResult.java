package capture;

/**
 * The state a capture page starts in, as its presenter's onStart receives it.
 */
public class CaptureResult {
}
