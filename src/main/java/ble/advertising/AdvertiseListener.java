/*
 * Callback contract for an advertising start: onSuccess when it began, onFailure with the platform
 * error code.
 */
package ble.advertising;

public abstract class AdvertiseListener {
    public abstract void onSuccess();
    public abstract void onFailure(int errorcode);
}
