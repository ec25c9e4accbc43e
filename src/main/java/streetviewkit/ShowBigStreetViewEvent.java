package streetviewkit;

/** The big street view picture is asked to show. Posted on EventBus. */
public class ShowBigStreetViewEvent {
}
