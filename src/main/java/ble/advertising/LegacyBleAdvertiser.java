/*
 * Advertises the iBeacon payload through the pre-26 startAdvertising call with fixed settings.
 * start stores the listener and passes settings, payload, scan response and the one final
 * callback, which turns the platform's asynchronous result into onSuccess or onFailure. stop
 * passes the same callback back so the platform can find the advertisement.
 */
package ble.advertising;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import logging.Logger2;

@SuppressLint("MissingPermission")
public class LegacyBleAdvertiser extends BleAdvertiser {
    private AdvertiseListener listener;
    public LegacyBleAdvertiser(BluetoothAdapter adapter, String uuid) {
        super(adapter, uuid);
    }

    /**
     * Low-latency mode and high power favour fast discovery; timeout 0 keeps advertising with no
     * time limit until stop.
     */
    private AdvertiseSettings buildSettings() {
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        builder.setConnectable(true);
        builder.setTimeout(0);
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        return builder.build();
    }

    /**
     * Final so stopAdvertising receives exactly the instance start registered.
     */
    private final AdvertiseCallback callback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            // The error code is forwarded unchanged and, unlike success, not logged here.
            if (listener != null) {
                listener.onFailure(errorCode);
            }
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            if (settingsInEffect != null) {
                Logger2.e("MLib_BleBTService", "startAdvertising suc " + settingsInEffect.toString());
            } else {
                Logger2.e("MLib_BleBTService", "startAdvertising suc, settingsInEffect = null");
            }
            if (listener != null) {
                listener.onSuccess();
            }
        }
    };

    @Override
    public void start(AdvertiseListener listener) {
        this.listener = listener;
        // Throws synchronously if uuid is malformed or the advertiser is null; otherwise the
        // outcome comes only through the callback.
        advertiser.startAdvertising(buildSettings(), buildIBeaconData(), buildScanResponse(), callback);
    }

    @Override
    public void stop() {
        if (advertiser!=null) {
            advertiser.stopAdvertising(callback);
        }
    }
}
