package bus;

/** Posted on the face check's bus to close the check's screens at once. */
public class ForceExitEvent {
}
