package driver.home.menu;

public final class MoreMessageEvent {

    private final boolean enabled;

    /**
     * Immutable once built; the enabled flag is fixed for the event's lifetime.
     */
    public MoreMessageEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

}
