/*
 * Keeps one process-wide BluetoothManager in a static field so that the UI and the Bluetooth
 * adapter state can drive it. start builds, configures and starts the manager only when a remote
 * config flag is on and no manager exists yet. The BluetoothListenerReceiver registered with it
 * starts or stops the manager as Bluetooth is switched on or off, and reports each change to the
 * optional listener. stop stops and destroys the manager and clears the field, so a later start
 * builds a new one. setScanning forwards visibility only while a manager exists. Any Throwable
 * raised inside start or stop is swallowed.
 */
package com.didichuxing.map.quarovan.sdk;

import android.content.Context;

import com.didi.map.global.component.bluetooth.BluetoothListenerReceiver;

import app.sharetrack2.ShareTrackApolloConfig;
import bluetoothkit.BluetoothFactory;
import bluetoothkit.BluetoothStateCallback;
import bluetooth.BluetoothCallback;
import bluetooth.BluetoothConfig;
import bluetooth.BluetoothManager;

public class BluetoothHelper {

    /**
     * Null before the first successful start and after stop. Every method and callback checks it
     * before use, so calls made in those states do nothing.
     */
    private static BluetoothManager bluetoothManager;

    /**
     * @see BluetoothManager#setVisible(boolean)
     */
    public static void setScanning(boolean scanning) {
        // Without a manager the scanning request is dropped and is not replayed when start later
        // creates one.
        if (bluetoothManager != null) {
            bluetoothManager.setVisible(scanning);
        }
    }

    /**
     * 蓝牙开关监听回调
     */
    public interface BluetoothStateListener {
        void updateBluetoothOpenState(boolean isOpen);
    }

    /**
     * 监听蓝牙开关广播
     */
    public static void start(
            Context context,
            String bluetoothName,
            BluetoothCallback callback,
            BluetoothStateListener listener
    ) {
        try {
            boolean enabled = ShareTrackApolloConfig.INSTANCE.isBluetoothSecStageEnabled();
            // With the flag off nothing is created, so later setScanning and stop calls stay
            // no-ops.
            if (!enabled) {
                return;
            }

            // 初始化蓝牙管理器
            if (bluetoothManager == null) {
                // Only the first call builds a manager. A later call with a different name,
                // callback or listener is ignored until stop clears the field.
                BluetoothManager manager = BluetoothFactory.create();
                manager.init(context, null);

                BluetoothConfig config = new BluetoothConfig();
                config.name = bluetoothName;
                config.callback = callback;
                config.receiver = new BluetoothListenerReceiver(new BluetoothStateCallback() {
                    @Override
                    public void onOpened() {
                        // The field is read here rather than the local manager. If the receiver
                        // fires before the assignment below, or after stop, the event is skipped.
                        if (bluetoothManager != null) {
                            bluetoothManager.start();
                            if (listener != null) {
                                listener.updateBluetoothOpenState(true);
                            }
                        }
                    }

                    @Override
                    public void onClosed() {
                        if (bluetoothManager != null) {
                            bluetoothManager.stop();
                            if (listener != null) {
                                listener.updateBluetoothOpenState(false);
                            }
                        }
                    }
                });

                manager.setConfig(config);
                // The manager is started before it is published to the field, so a failure in
                // init, setConfig or start leaves the field null and the next start retries.
                manager.start();
                bluetoothManager = manager;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 停止监听
     */
    public static void stop() {
        try {
            if (bluetoothManager != null) {
                // The manager is stopped, then destroyed, then released. If either call throws,
                // the field keeps the old instance and a later start will not rebuild it.
                bluetoothManager.stop();
                bluetoothManager.destroy();
                bluetoothManager = null;
            }
        } catch (Throwable ignored) {
        }
    }
}
