package callback;

/**
 * A collection's options, handed through the detection controller to the camera collector.
 */
public interface CollectOptions {
}
