/*
 * Holds a boolean flag and the value it started with; both begin equal to the constructor
 * argument.
 */
package togglestate;

public final class ToggleState {
    public boolean currentValue;
    public boolean defaultValue;

    public ToggleState(boolean value) {
        defaultValue = value;
        currentValue = value;
    }
}
