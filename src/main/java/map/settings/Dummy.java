package map.settings;

/** Event posted on the EventBus; it carries no data, its type is the message. */
public class Dummy {
}
