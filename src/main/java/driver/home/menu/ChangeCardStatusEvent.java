package driver.home.menu;

public class ChangeCardStatusEvent {
    /**
     * Boxed Booleans, so either flag may be null; receivers must check before unboxing or a
     * NullPointerException follows.
     */
    public Boolean primary;
    public Boolean secondary;

    public ChangeCardStatusEvent(Boolean primary, Boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
