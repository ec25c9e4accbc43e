package textutil;

/**
 * Posted on the EventBus when the driver's trip share was set up, started or stopped from the
 * share menu: the safety detail dialog closes on it. It carries nothing.
 */
public class Helpers {
}
