/*
 * Mutable int holder whose index starts at -1 until assigned.
 */
package flags;

public class IndexHolder {
    public int index = -1;
}
