/*
 * Classic-Bluetooth meter device built on BaseMeter. The constructor binds a ClassicBTService to
 * the given address and installs StatusCodeMapper, and the overrides read the record field to
 * report status, working state and the set-time event. Two static tables give display names for
 * command bytes and state codes. Disconnecting clears the shared frame buffer and the Bluetooth
 * session, and requestStatus sends a fixed six-byte frame.
 */
package app.meter;

import android.content.Context;

import com.didichuxing.meter.bluetooth.BtSession;
import com.didichuxing.meter.bluetooth.ClassicBTService;

import meter.model.Frame;
import z40.BaseMeter;

import java.util.HashMap;
import java.util.Map;

/**
 * 计价器设备
 */
public class MeterBtDevice extends BaseMeter<ClassicBTService> {

    /**
     * Keyed by meter state code; codes 5 and 6 share one name.
     */
    public static final Map<Integer, String> statusNames = new HashMap<>();
    /**
     * Keyed by command byte. Values 0x06 and 0x07, and any value above 0x13, have no entry.
     */
    public static final Map<Byte, String> commandNames = new HashMap<>();

    static {
        // 命令名
        commandNames.put((byte) 0x00, "00H Pad请求数据送信时");
        commandNames.put((byte) 0x01, "01H 自动输出数据(実車→空車時)");
        commandNames.put((byte) 0x02, "02H 自动输出数据(状态变化时)");
        commandNames.put((byte) 0x03, "03H 自动输出数据(meter金额变更时)");
        commandNames.put((byte) 0x04, "04H 入庫");
        commandNames.put((byte) 0x05, "05H 自动输出数据(收到ETC数据时)");
        commandNames.put((byte) 0x08, "08H 現金结算時");
        commandNames.put((byte) 0x09, "09H 小票结算時");
        commandNames.put((byte) 0x0A, "0AH 当有输入或取消时");
        commandNames.put((byte) 0x0B, "0BH 收到结算信息时");
        commandNames.put((byte) 0x0C, "0CH 出庫");
        commandNames.put((byte) 0x0D, "0DH 休憩開始");
        commandNames.put((byte) 0x0E, "0EH 休憩終了");
        commandNames.put((byte) 0x0F, "0FH 回送開始");
        commandNames.put((byte) 0x10, "10H 回送終了");
        commandNames.put((byte) 0x11, "11H 経由地");
        commandNames.put((byte) 0x12, "12H 設定距離到達時");
        commandNames.put((byte) 0x13, "13H 設定時間到達時");


        // 状态名
        statusNames.put(0, "空車");
        statusNames.put(1, "空転迎車");
        statusNames.put(2, "賃走");
        statusNames.put(3, "支払");
        statusNames.put(4, "割増");
        statusNames.put(5, "予備");
        statusNames.put(6, "予備");
        statusNames.put(7, "無線待");
        statusNames.put(8, "貸切料金、時間計測");
        statusNames.put(9, "固定料金");
        statusNames.put(10, "固定迎車");
        statusNames.put(11, "合計");
    }

    public MeterBtDevice(Context context, String deviceAddress) {
        this.context = context;
        address = deviceAddress;
        service = new ClassicBTService(this.context, deviceAddress);
        statusMapper = new StatusCodeMapper();
    }

    @Override
    public void onDataReceived(Frame frame) {

    }

    @Override
    public void onDisconnected(String reason) {
        // The parent handler runs first. The reader buffer is then emptied, so a partial frame
        // from the dropped link is not joined to bytes from the next connection, and the session
        // is reset.
        super.onDisconnected(reason);
        MeterFrameReader.getInstance().clear();
        BtSession.getInstance().reset();
    }

    @Override
    public Map<String, String> getStatusParams() {
        Map<String, String> map = super.getStatusParams();
        if (record != null) {
            // A state that is missing from statusNames gives null for "status". Only state 8 sets
            // "is_bao_che" to "1".
            map.put("status", statusNames.get(record.state));
            map.put("is_bao_che", record.state == 8 ? "1" : "0");
        }
        return map;
    }

    @Override
    public boolean isWorking() {
        // The device is working when the record's action is 1 or 2. A null record counts as not
        // working.
        return record != null && (record.action == 2 || record.action == 1);
    }

    @Override
    public boolean isSettingTimeReached() {
        return record != null && record.action == 19;
    }

    @Override
    public void requestStatus() {
        // A fixed six-byte frame whose XOR check passes, as traced in Lt27Parser.isChecksumValid.
        byte[] stx51etx = {0x02, 0x00, 0x03, 0x33, 0x03, 0x33};
        service.send(stx51etx, false);
    }
}
