/*
 * Mutable holder for two ints.
 */
package atd.a;

public class TwoInts {
    public int first;
    public int second;
}
