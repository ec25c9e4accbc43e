/*
 * Mutable wrapper around one boolean, set at construction and writable afterward.
 */
package flags;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
