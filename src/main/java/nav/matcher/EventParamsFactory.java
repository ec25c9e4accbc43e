package nav.matcher;

/** Holds the type of the callback a route matcher is given for its road-binding failures. */
public final class EventParamsFactory {

    private EventParamsFactory() {
    }

    /** Told of a route matcher's road-binding failure; the program calls none of its members. */
    public interface ResourceManagerCompanion {
    }
}
