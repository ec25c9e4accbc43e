/*
 * Carries one boolean flag, set at construction and publicly mutable.
 */
package app.flag;

public class ResetShowEvent {

    public boolean enabled;

    public ResetShowEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
