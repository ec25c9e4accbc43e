/*
 * Base for iBeacon advertisers. The constructor takes the adapter's LE advertiser once, create
 * picks a subclass, and the package-private builders give every subclass the same advertising
 * payload and scan response. Subclasses implement start and stop against the stored advertiser and
 * report the result through an AdvertiseListener.
 */
package ble.advertising;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import experiment.ExperimentManager;
import logging.Logger2;

public abstract class BleAdvertiser {
    BluetoothAdapter adapter;
    /**
     * Captured once at construction and may be null; callers should check hasAdvertiser or isReady
     * before start, since the subclasses' start methods call it directly.
     */
    BluetoothLeAdvertiser advertiser;
    String uuid;
    public abstract void start(AdvertiseListener listener);
    public abstract void stop();
    public BleAdvertiser(BluetoothAdapter adapter, String uuid) {
        this.adapter = adapter;
        advertiser = adapter.getBluetoothLeAdvertiser();
        this.uuid = uuid;
    }

    /**
     * Chooses the AdvertisingSet-based class only on API 26 (O) or later with the experiment
     * toggle enabled; every other case falls back to the legacy startAdvertising path.
     */
    public static BleAdvertiser create(BluetoothAdapter adapter,String uuid) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O && ExperimentManager.getToggle("global_driver_meter_ble_new").isEnabled()) {
            Logger2.e("MLib_BleAdvertiser", "Ble-初始化newApi");
            return new ExtendedBleAdvertiser(adapter, uuid);
        }else {
            Logger2.e("MLib_BleAdvertiser", "Ble-初始化oldApi");
            return new LegacyBleAdvertiser(adapter, uuid);
        }
    }

    // iBeacon 数据: 0x02 0x15 + UUID + major + minor + 信号强度
    AdvertiseData buildIBeaconData() {
        // UUID.fromString throws IllegalArgumentException for a malformed string, so a bad uuid
        // fails here, synchronously inside start.
        UUID proximityUuid = UUID.fromString(uuid);
        if(proximityUuid == null) {
            throw new IllegalArgumentException("proximitiUuid null");
        } else {
            // 23 bytes = 2 prefix bytes + 16 UUID bytes + two 2-byte shorts + 1 byte; writing more
            // would make ByteBuffer throw BufferOverflowException.
            byte[] advertisingData = new byte[23];
            ByteBuffer advertisingDataBuffer = ByteBuffer.wrap(advertisingData);
            // Big-endian, so the UUID halves and both shorts are written most significant byte
            // first.
            advertisingDataBuffer.order(ByteOrder.BIG_ENDIAN);
            advertisingDataBuffer.put((byte)2);
            advertisingDataBuffer.put((byte)21);
            advertisingDataBuffer.putLong(proximityUuid.getMostSignificantBits());
            advertisingDataBuffer.putLong(proximityUuid.getLeastSignificantBits());
            advertisingDataBuffer.putShort((short)509);
            advertisingDataBuffer.putShort((short)4254);
            advertisingDataBuffer.put((byte)-59);
            AdvertiseData.Builder builder = new AdvertiseData.Builder();
            // The whole 23-byte array is sent as manufacturer-specific data under company id 76.
            builder.addManufacturerData(76, advertisingData);
            return builder.build();
        }
    }

    /**
     * The scan response carries only the device name; start sends it alongside the beacon payload.
     */
    AdvertiseData buildScanResponse() {
        AdvertiseData.Builder b = new AdvertiseData.Builder();
        b.setIncludeDeviceName(true);
        AdvertiseData response = b.build();
        return response;
    }

    public boolean hasAdvertiser() {
        return advertiser!=null;
    }

    /**
     * Reads the adapter state live, but the advertiser is the one captured at construction, so
     * enabling Bluetooth later cannot replace a null advertiser.
     */
    public boolean isReady() {
        return adapter.isEnabled() && advertiser!=null;
    }
}
