package listenevent;

/** Posted on the default event bus when the driver taps the Flutter order page's strive button. */
public class StriveBtnClickEvent {
}
