package event;

/**
 * The event information a navigation skin is given; no caller reads a member of it.
 */
public class SkinEventInfo {
}
