/*
 * Mutable holder for a single int.
 */
package atd.a;

public class IntHolder {
    public int value;
}
