package textutil;

/**
 * Posted on the EventBus when the safety toolkit's recording or sharing state changed, so that
 * the safety pages read it again. It carries nothing.
 */
public class EmptyState {
}
