package streetviewkit;

/** The street view picture went to its small form. Posted on EventBus. */
public class ShowSmallStreetViewEvent {
}
