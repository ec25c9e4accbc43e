package driver.home.menu;

public class HomeGuideCloseEvent {
    /**
     * Holds no state; receivers only need to know that the guide was closed.
     */
    public HomeGuideCloseEvent() {
    }
}
