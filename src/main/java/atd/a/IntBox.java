/*
 * Mutable holder for a single int.
 */
package atd.a;

public class IntBox {
    public int value;
}
