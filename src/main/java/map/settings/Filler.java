package map.settings;

/**
 * Event posted on the EventBus by the hourly-rental push (175) when its command asks for it (bit
 * 0x01); it carries no data, its type is the message.
 */
public class Filler {
}
