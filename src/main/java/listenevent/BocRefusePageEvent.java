package listenevent;

/** Posted on the default event bus when the Flutter order page routes to the order-refused page. */
public class BocRefusePageEvent {
}
