package orderevent;

/**
 * Event posted on the EventBus when the driver taps grab on the native broadcast card; it carries
 * no data.
 */
public class OrderRequestEvent {
}
