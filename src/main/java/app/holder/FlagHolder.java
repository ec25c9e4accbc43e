/*
 * Mutable box for a boolean flag, so that it can be shared and updated by reference.
 */
package app.holder;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
