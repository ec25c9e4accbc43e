/*
 * Event object whose single public flag starts true and may be changed.
 */
package flags;

public class EmptyRetryEvent {
    public boolean enabled = true;
}
