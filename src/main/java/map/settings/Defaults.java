package map.settings;

/**
 * Event: the driver came back to the home page from the order-serving page, so the home page asks
 * the back end for its data again.
 */
public class Defaults {
}
