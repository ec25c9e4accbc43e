package driver.home.menu;

/**
 * Marker event with no fields; its type alone is the message.
 */
public final class MessageHallExitEvent { }
