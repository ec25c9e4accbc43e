package selection;

/**
 * Posted on the bus each time the passenger confirm panel's selection changes: whether every
 * passenger to pick up is now selected.
 */
public class SelectAllEvent {

    public final boolean allSelected;

    public SelectAllEvent(boolean allSelected) {
        this.allSelected = allSelected;
    }
}
