package event;

/**
 * Posted on the EventBus to let the serving page's bottom slide bar slide again or to grey it
 * out.
 */
public class SlideEnableEvent {

    public final boolean enabled;

    public SlideEnableEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
