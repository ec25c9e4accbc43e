/*
 * Callback told whether the flash was switched on or off.
 */
package scancallback;

public interface FlashListener {
    void onFlashToggled(boolean on);
}
