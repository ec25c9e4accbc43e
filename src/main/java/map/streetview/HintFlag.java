/*
 * Holds a mutable int value paired with an enabled flag.
 */
package map.streetview;

public class HintFlag {

    public int value;
    public boolean enabled;

    public HintFlag() {

    }

    public HintFlag(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
