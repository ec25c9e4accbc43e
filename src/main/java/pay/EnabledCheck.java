/*
 * Single boolean query, isEnabled; its meaning is up to the implementation.
 */
package pay;

public interface EnabledCheck {
    boolean isEnabled();
}
