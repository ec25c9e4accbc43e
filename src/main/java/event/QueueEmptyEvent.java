package event;

/**
 * Posted on the event bus when the serving page's guide queue has no guide left to show.
 */
public class QueueEmptyEvent {
}
