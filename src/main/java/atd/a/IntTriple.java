/*
 * Mutable holder for three ints.
 */
package atd.a;

public class IntTriple {
    public int first;
    public int second;
    public int third;
}
