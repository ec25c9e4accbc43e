/*
 * Plain holder of a count, a name and an enabled flag, false by default.
 */
package bargain.model;

public class EmptyItemData {

    public int count;

    public String name;

    public boolean enabled = false;

}
