package orderevent;

/**
 * Event posted on the EventBus when the running order check after a restart is to be tried again;
 * it carries no data.
 */
public class RebootRunningOrderRetryEvent {
}
