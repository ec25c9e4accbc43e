package event;

/**
 * Posted on the event bus to close every bargain dialog and popup that is registered while showing.
 */
public class Close2BargainDialogEvent {
}
