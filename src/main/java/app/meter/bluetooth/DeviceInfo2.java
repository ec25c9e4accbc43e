/*
 * Process-wide singleton front for the current meter. init stores the context, fills the
 * state-name table and initializes the Bluetooth helper. setDevice picks a meter type from the id
 * and model, drops any previous driver and builds a new one through GenericNaviController; connect
 * then asks that driver to connect. Most queries and commands reach the driver only while it
 * reports connected, and otherwise return a neutral value such as -1000, 0 or false.
 * HandlerFactory's handler reads this same instance for connection state and record updates.
 */
package app.meter.bluetooth;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.meter.bluetooth.BluetoothHelper;
import com.didichuxing.meter.bluetooth.MeterDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import events.EventDispatcher;
import events.EventReceiver;
import logging.LogDelegate;
import logging.Logger2;
import meter.model.Frame;
import monitor.MeterMonitor;
import monitor.MonitorListener;

public class DeviceInfo2 {
    private int type;
    private String address;
    private BaseMeter driver;
    private Context context;
    private boolean enabled = false;

    private static final Map<Integer, String> stateNames = new HashMap();
    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    private DeviceInfo2() {
        this.type = -1;
    }

    // Maps the device id and model to a meter type; -1 when unsupported.
    private int detectType(String uuid, String bleStrategy) {
        if (TextUtils.isEmpty(uuid)) {
            return -1;
        }

        // An id starting with "DDBE" must be exactly 20 characters to get type 3; any other length
        // is rejected even if the model would match. "GPIO" gives 4, and otherwise the model
        // string decides.
        if (uuid.startsWith("DDBE")) {
            if (uuid.length() == 20) {
                return 3;
            }
            return -1;
        }

        if ("GPIO".equals(uuid)) {
            return 4;
        }

        if ("LT27".equals(bleStrategy)) {
            return 1;
        }

        // These five models share type 2, which setDevice further requires to have an id that
        // parses as a UUID.
        if ("R9-6".equals(bleStrategy) || "R9-5".equals(bleStrategy) || "XP900".equals(bleStrategy) || "MRx".equals(bleStrategy) || "TM85".equals(bleStrategy)) {
            return 2;
        }
        return -1;
    }

    public void writePayInfo(Frame info) {
        if (this.isConnectedState()) {
            Logger2.log("MLib_MeterManager", "writePayInfo");
            this.driver.writePayInfo(info);
        } else {
            Logger2.log("MLib_MeterManager", "writePayInfo fail: not connect");
        }

    }

    /**
     * With Bluetooth off, this posts a connection-state message (what 100) and releases the
     * helper, without touching the driver. Otherwise it needs a known type, a driver and no live
     * connection; types 2 and 3 also need BLE support, or only a log line is written.
     */
    public void connect(String scene, boolean force) {
        if (!BluetoothHelper.getInstance().isBluetoothEnabled()) {
            HandlerFactory.getHandler().obtainMessage(100, 0, 102).sendToTarget();
            BluetoothHelper.getInstance().release();
        } else if (this.type != -1) {
            if (this.driver != null) {
                if (!this.isConnectedState()) {
                    if ((this.type != 2 && this.type != 3 || BluetoothHelper.getInstance().isBleSupported())) {
                        Logger2.log("MLib_MeterManager", "connect meter, source = " + scene);
                        MeterMonitor.onConnectStart();
                        this.driver.refresh(force);
                    } else {
                        Logger2.log("MLib_MeterManager", this.context.getString(2131822937));
                    }

                }
            }
        }
    }

    /**
     * Clears type and address and passes the reason to the driver's reset, after which every query
     * falls back to its default.
     */
    public void disconnect(String reason) {
        this.address = "";
        this.type = -1;
        if (this.driver != null) {
            this.driver.reset(reason);
            this.driver = null;
        }

    }

    public void sendCommand(String text) {
        if (this.driver != null) {
            this.driver.sendCommand(text);
        }

    }

    public int getDeviceType() {
        if (this.driver == null) {
            return 0;
        }
        MeterDevice meter = driver.getMeter();
        if (meter == null) {
            return 0;
        }
        return meter.getType();
    }

    /**
     * -1000 matches BaseMeter's code for no state and the unknown entry in stateNames.
     */
    public int getState() {
        return this.isConnectedState() ? this.driver.getLastState() : -1000;
    }

    public String getDeviceAddress() {
        return this.driver != null ? this.driver.getAddress() : "";
    }

    /**
     * Returns -1 without a driver, and 0 when the driver has no record or its payType is 0.
     */
    public int getTypeCode() {
        return this.driver != null ? this.driver.getPayType() : -1;
    }

    public int getMeterTypeCode() {
        return this.type;
    }

    public BaseMeter getMeterDriver() {
        return this.driver;
    }


    public Context getContext() {
        return this.context;
    }

    public String getAddressValue() {
        return this.address;
    }

    public long getTime() {
        return this.isConnectedState() ? this.driver.getStartTime() : 0L;
    }

    /**
     * Must run before setDevice, because setDevice hands the stored context to the driver factory.
     */
    public void init(Context context) {
        this.context = context;
        stateNames.put(1000, "空車");
        stateNames.put(1001, "迎車");
        stateNames.put(1003, "賃走");
        stateNames.put(1004, "支払");
        stateNames.put(1006, "予備");
        stateNames.put(1002, "待");
        stateNames.put(-1000, "未知状态");
        BluetoothHelper.getInstance().init(this.context);
    }

    /**
     * address stores the model string, not the id. An existing driver is disconnected first, which
     * also resets type and address. A rejected id leaves type at -1 and no driver, while address
     * keeps the model string.
     */
    public void setDevice(String uuid, String bleStrategy) {
        if (driver != null) {
            disconnect("con_break_switch_account");
        }

        this.address = bleStrategy;
        this.type = detectType(uuid, bleStrategy);
        if (this.type == -1) {
            return;
        }

        if (TextUtils.isEmpty(uuid)) {
            this.type = -1;
            return;
        }

        if (this.type == 2 && !this.isValidUuid(uuid)) {
            this.type = -1;
            return;
        }

        // Reached only with type 1 to 4 and, for type 2, a UUID-shaped id.
        this.driver = GenericNaviController.create(context, type, uuid);
    }

    public boolean isConnectedState() {
        return this.driver != null && this.driver.isConnected();
    }

    public boolean isArrived() {
        return this.isConnectedState() && this.driver.isArrived();
    }

    public boolean isIdle() {
        return this.isConnectedState() ? this.driver.isIdle() : false;
    }

    /**
     * Requires the driver's address, so it is false until setDevice has created a driver.
     */
    public boolean isAvailable() {
        return this.type != -1 && !TextUtils.isEmpty(this.getDeviceAddress());
    }

    /**
     * False while not connected, and until the first record arrives.
     */
    public boolean isSettled() {
        return this.isConnectedState() ? this.driver.isSettled() : false;
    }

    public boolean isFlagged() {
        return this.isConnectedState() && this.driver.isFlagged();
    }

    public boolean isReady() {
        return this.isConnectedState() ? this.driver.isBluetoothReady() : false;
    }

    public void requestStatus() {
        if (this.isConnectedState()) {
            this.driver.requestStatus();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLogger(LogDelegate logger) {
        Logger2.setLogger(logger);
    }

    public void registerListener(MonitorListener listener) {
        MeterMonitor.addListener(listener);
    }

    public void registerReceiver(EventReceiver receiver) {
        EventDispatcher.register(receiver);
    }


    /**
     * Accepts whatever UUID.fromString parses; its IllegalArgumentException means the id is
     * rejected.
     */
    private boolean isValidUuid(String uuid) {
        try {
            UUID.fromString(uuid);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }
}
