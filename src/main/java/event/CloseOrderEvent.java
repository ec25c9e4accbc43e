package event;

/** Posted on the default event bus when the broadcast order on screen is closed. */
public class CloseOrderEvent {
}
