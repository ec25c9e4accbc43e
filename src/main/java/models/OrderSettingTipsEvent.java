package models;

/**
 * Event posted on the EventBus when the side bar's order settings entry carries a bubble: the
 * control panel shows its text as a popup.
 */
public class OrderSettingTipsEvent {

    private final String tips;

    public OrderSettingTipsEvent(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }
}
