/*
 * Plain mutable holder that pairs one char with one int.
 */
package atd.a;

public class CharIntPair {
    public char charValue;
    public int intValue;
}
