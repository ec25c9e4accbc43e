/*
 * Mutable holder for a single int.
 */
package atd.a;

public class IntRef {
    public int value;
}
