package driver.home.menu;

public class GoOnlineAssistGuideFlagEvent {
    /**
     * Holds no state; the event type alone is what receivers react to.
     */
    public GoOnlineAssistGuideFlagEvent() {

    }
}
