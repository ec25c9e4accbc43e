package checkable;

/**
 * An item of a list in which one row can be checked.
 */
public interface CheckableItem {
    boolean isChecked();
}
