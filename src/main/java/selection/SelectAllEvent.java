package selection;

import event.SlideEnableEvent;

/**
 * Posted on the bus each time the passenger confirm panel's selection changes: whether every
 * passenger to pick up is now selected. It is the serving page's SlideEnableEvent: the bottom
 * slide bar slides again once every passenger is selected, and is greyed out before.
 */
public class SelectAllEvent extends SlideEnableEvent {

    public SelectAllEvent(boolean allSelected) {
        super(allSelected);
    }
}
