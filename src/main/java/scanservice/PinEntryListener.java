package scanservice;

/**
 * Opens the page behind a manual-input icon of the scan page; looked up by the item's action type.
 */
public interface PinEntryListener {

    void onEnterPinClick(String params);
}
