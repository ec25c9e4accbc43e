/*
 * Advertises the iBeacon payload through the API 26 AdvertisingSet interface. start stores the
 * listener and asks the advertiser to start a set with the shared payload and scan response. The
 * single callback field then reports the outcome, calling onSuccess or onFailure from
 * onAdvertisingSetStarted and only logging the other events. stop hands back that same callback,
 * which is how the platform identifies the set to stop.
 */
package ble.advertising;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.os.Build;

import logging.Logger2;

/**
 * 8.0版本广播优化
 */
@SuppressLint("MissingPermission")
@TargetApi(Build.VERSION_CODES.O)
public class ExtendedBleAdvertiser extends BleAdvertiser {
    /**
     * Filled in only when a start succeeds; stop does not use it, because sets are stopped by
     * callback.
     */
    private AdvertisingSet advertisingSet = null;
    /**
     * Replaced on each start; callbacks report to whichever listener was stored last, and a null
     * listener only silences reporting.
     */
    private AdvertiseListener listener;
    /**
     * One instance for the object's life: startAdvertisingSet registers it and stopAdvertisingSet
     * finds the set by it, so it must stay the same between the two calls.
     */
    private AdvertisingSetCallback callback = new AdvertisingSetCallback() {
        @Override
        public void onAdvertisingEnabled(AdvertisingSet advertisingSet, boolean enable, int status) {
            super.onAdvertisingEnabled(advertisingSet, enable, status);
            Logger2.e("MLib_BleBTService", "onAdvertisingEnabled: enable:" + enable + " status:" + status);
        }

        @Override
        public void onAdvertisingParametersUpdated(AdvertisingSet advertisingSet, int txPower, int status) {
            super.onAdvertisingParametersUpdated(advertisingSet, txPower, status);
            Logger2.e("MLib_BleBTService", "onAdvertisingParametersUpdated");
        }

        @Override
        public void onAdvertisingSetStarted(AdvertisingSet advertisingSet, int txPower, int status) {
            Logger2.e("MLib_BleBTService", "onAdvertisingSetStarted: txPower:" + txPower + " status:" + status);
            // Any status other than success is passed to onFailure unchanged, so listeners see the
            // raw platform code.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ExtendedBleAdvertiser.this.advertisingSet = advertisingSet;
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                if (listener != null) {
                    listener.onFailure(status);
                }
            }
        }

        @Override
        public void onPeriodicAdvertisingDataSet(AdvertisingSet advertisingSet, int status) {
            super.onPeriodicAdvertisingDataSet(advertisingSet, status);
            Logger2.e("MLib_BleBTService", "onPeriodicAdvertisingDataSet");
        }

        @Override
        public void onPeriodicAdvertisingEnabled(AdvertisingSet advertisingSet, boolean enable, int status) {
            super.onPeriodicAdvertisingEnabled(advertisingSet, enable, status);
            Logger2.e("MLib_BleBTService", "onPeriodicAdvertisingEnabled");
        }

        @Override
        public void onPeriodicAdvertisingParametersUpdated(AdvertisingSet advertisingSet, int status) {
            super.onPeriodicAdvertisingParametersUpdated(advertisingSet, status);
            Logger2.e("MLib_BleBTService", "onPeriodicAdvertisingParametersUpdated");
        }

        @Override
        public void onAdvertisingDataSet(AdvertisingSet advertisingSet, int status) {
            Logger2.e("MLib_BleBTService", "onAdvertisingDataSet: status:" + status);
        }

        @Override
        public void onAdvertisingSetStopped(AdvertisingSet advertisingSet) {
            Logger2.e("MLib_BleBTService", "onAdvertisingSetStopped");
        }

        @Override
        public void onScanResponseDataSet(AdvertisingSet advertisingSet, int status) {
            Logger2.e("MLib_BleBTService", "onScanResponseDataSet: status:" + status);
        }
    };

    public ExtendedBleAdvertiser(BluetoothAdapter adapter, String uuid) {
        super(adapter, uuid);
    }

    @Override
    public void start(AdvertiseListener listener) {
        this.listener = listener;
        // Legacy mode keeps the packet format older scanners read; connectable plus scannable lets
        // a scanner request the scan response, using the shortest interval and highest power.
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(true)
                .setScannable(true)
                .setInterval(AdvertisingSetParameters.INTERVAL_LOW)
                .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_HIGH)
                .setPrimaryPhy(BluetoothDevice.PHY_LE_1M)
                .setSecondaryPhy(BluetoothDevice.PHY_LE_2M)
                .build();

        // The two nulls are the periodic parameters and periodic data, so no periodic advertising
        // is set up; the result arrives later in onAdvertisingSetStarted, not as a return value.
        advertiser.startAdvertisingSet(parameters, buildIBeaconData(), buildScanResponse(), null, null, callback);
    }

    @Override
    public void stop() {
        // The advertiser check skips the call when none was available at construction.
        if (advertiser!=null && callback!=null) {
            advertiser.stopAdvertisingSet(this.callback);
        }
    }
}
