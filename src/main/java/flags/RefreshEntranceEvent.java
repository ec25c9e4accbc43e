/*
 * Event object carrying a mutable count that starts at zero.
 */
package flags;

public class RefreshEntranceEvent {
    public int count = 0;
}
