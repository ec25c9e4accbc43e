package app.tracking8;

/**
 * Has no members; nothing can be stored in or read from it.
 */
public class EmptyTrackerHolder {

}
