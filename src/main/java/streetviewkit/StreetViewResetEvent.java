package streetviewkit;

/** The street view picture shown before is gone: its listeners clear what they kept of it. Posted on EventBus. */
public class StreetViewResetEvent {
}
