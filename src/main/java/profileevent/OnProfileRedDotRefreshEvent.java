package profileevent;

/** Asks for the profile entrance's red dot to be worked out again. */
public class OnProfileRedDotRefreshEvent {
}
