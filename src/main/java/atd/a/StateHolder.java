/*
 * Mutable holder for five ints and two chars.
 */
package atd.a;

public class StateHolder {
    public int first;
    public int second;
    public int third;
    public char firstChar;
    public int fourth;
    public char secondChar;
    public int fifth;
}
