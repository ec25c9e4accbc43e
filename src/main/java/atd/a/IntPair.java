/*
 * Mutable holder for two ints.
 */
package atd.a;

public class IntPair {
    public int first;
    public int second;
}
