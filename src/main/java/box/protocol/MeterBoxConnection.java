/*
 * A BLE-backed meter link that sends framed commands to the box and reports its state from the
 * last received record. Outgoing payloads pass through sendFrame, which adds STX, a flag, a serial
 * and BCC, and splits long frames into 20-byte writes. writePayInfo builds a fixed-layout payment
 * payload from a Frame and the current record, and writeReqData sends a fixed request. disconnect
 * also clears the shared BoxDataPool.
 */
package box.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.meter.bluetooth.BleConnection;
import com.didichuxing.meter.bluetooth.BluetoothHelper;

import logging.Logger2;
import meter.BaseMeter;
import meter.model.Box2Record;
import meter.model.Frame;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MeterBoxConnection extends BaseMeter<BleConnection> {
    /**
     * Text for status code bytes 0x00 to 0x07 and 0x20 to 0x21.
     */
    public static final Map<Byte, String> STATUS_MESSAGES;

    /**
     * Static, so every instance shares one outgoing serial sequence.
     */
    private static byte serialCounter;

    static {
        STATUS_MESSAGES = new HashMap<Byte, String>();
        STATUS_MESSAGES.put((byte) 0x00, "00H meter的金额变更时");
        STATUS_MESSAGES.put((byte) 0x01, "01H 到达设定距离时");
        STATUS_MESSAGES.put((byte) 0x02, "02H 到达设定时间时");
        STATUS_MESSAGES.put((byte) 0x03, "03H meter的状态变更时");
        STATUS_MESSAGES.put((byte) 0x04, "04H Pad请求数据送信时");
        STATUS_MESSAGES.put((byte) 0x05, "05H 预留");
        STATUS_MESSAGES.put((byte) 0x06, "06H 预留");
        STATUS_MESSAGES.put((byte) 0x07, "07H 按下合计时");
        STATUS_MESSAGES.put((byte) 0x20, "20H 出库时");
        STATUS_MESSAGES.put((byte) 0x21, "21H 入库时");

        serialCounter = 0x01;
    }

    /**
     * When BLE is unsupported, connection and statusMapper are left unset.
     */
    public MeterBoxConnection(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;
        if (!BluetoothHelper.getInstance().isBleSupported()) {
            Logger2.info("MLib_BoxMeter", "Not support FEATURE_BLUETOOTH_LE");
            return;
        }
        this.connection = new BleConnection(this.context, this.deviceId);
        this.statusMapper = new BoxStatusMapper();
    }

    private void sendFrame(byte[] frame, String action) {
        // Incremented before use and wrapped by % 0x7F, giving 0 to 0x7E: the first frame carries
        // 0x02, and 0x7E is followed by 0x00.
        serialCounter = (byte) ((serialCounter + 0x01) % 0x7F);
        byte stx = 0x02;
        // cInfo holds flag 0x01, the serial and the payload; the BCC is computed over exactly
        // these bytes, without STX.
        byte[] cInfo = new byte[frame.length + 2];
        cInfo[0] = 0x01;
        cInfo[1] = serialCounter;
        System.arraycopy(frame, 0, cInfo, 2, frame.length);
        byte[] bcc = codec.ByteEncoder.computeBcc(cInfo);
        byte[] newFrame = new byte[1 + cInfo.length + bcc.length];
        System.arraycopy(new byte[]{stx}, 0, newFrame, 0, 1);
        System.arraycopy(cInfo, 0, newFrame, 1, cInfo.length);
        System.arraycopy(bcc, 0, newFrame, 1 + cInfo.length, bcc.length);
        // Frames over 20 bytes go out in 20-byte chunks plus a shorter tail, e.g. a 45-byte frame
        // as 20, 20 and 5 bytes, followed by a 500 ms delay instead of 100 ms.
        if (newFrame.length <= 20) {
            this.connection.write(newFrame);
            this.connection.delay(100L);
        } else {
            byte[] frameTmp = new byte[20];
            int len = newFrame.length;
            int packetNum = len / 20;
            int restLen = len % 20;
            int i = 0;
            for (; i < packetNum; i++) {
                Arrays.fill(frameTmp, (byte) 0);
                System.arraycopy(newFrame, i * 20, frameTmp, 0, 20);
                this.connection.write(frameTmp);
            }
            if (restLen != 0) {
                // This length equals restLen, since i equals packetNum here.
                byte[] frame2 = new byte[newFrame.length - i * 20];
                System.arraycopy(newFrame, i * 20, frame2, 0, restLen);
                this.connection.write(frame2);
            }
            this.connection.delay(500L);
        }
        Logger2.info("MLib_BoxMeter", "Pad -> Meter = " + codec.FieldDecoder.toHexString(newFrame) + " source = " + action);
    }

    public boolean hasMinVersion(int minVersion) {
        return this.record != null && this.record instanceof Box2Record && ((Box2Record) this.record).version >= minVersion;
    }

    @Override
    public void disconnect(String s) {
        super.disconnect(s);
        // BoxDataPool is a singleton, so clearing it drops any partial frame left over from this
        // link.
        BoxDataPool.getInstance().clear();
    }

    @Override
    public Map<String, String> getExtraInfo() {
        Map<String, String> info = super.getExtraInfo();
        if (this.record != null && this.record instanceof Box2Record) {
            Box2Record record = (Box2Record) this.record;
            info.put("status", Box2Record.stateText(record.boxState));
            info.put("is_bao_che", record.daiQieFlag != 0x00 ? "1" : "0");
        }
        return info;
    }

    @Override
    public boolean isAvailable() {
        if (this.isAlwaysAvailable()) {
            return true;
        } else {
            // Record status 3 or 7 counts as available, and isBusy treats status 2 as busy;
            // isAlwaysAvailable bypasses this check.
            return this.record != null && (this.record.status == 3 || this.record.status == 7);
        }
    }

    @Override
    public boolean isBusy() {
        return this.record != null && this.record.status == 2;
    }

    @Override
    public void writePayInfo(Frame frame) {
        // Requires a Box2Record with version 1 or higher; otherwise nothing is sent.
        if (!hasMinVersion(1)) {
            Logger2.info("MLib_BoxMeter", "donn't writePayInfo because cur version meter donn't support");
            return;
        }
        // Fields are written in a fixed order into a 0x22 (34) byte buffer, and the whole array is
        // sent, so any unwritten tail stays zero.
        ByteBuffer payInfo = ByteBuffer.wrap(new byte[0x22]);
        payInfo.put((byte) 0x20);
        payInfo.put((byte) 0x00);
        payInfo.put(frame.signature);
        // With a code, bit 1 is set and bit 0 is valid. Without one, bits 0 to 3 are valid,
        // incoming, outgoing and extraStateFlag; e.g. valid plus outgoing gives 0x05.
        byte stat = 0x00;
        if (frame.hasCode) {
            stat |= 2;
            stat |= frame.valid ? 1 : 0;
        } else {
            if (frame.valid) {
                stat |= 1;
            }
            if (frame.incoming) {
                stat |= 2;
            }
            if (frame.outgoing) {
                stat |= 4;
            }
            if (frame.extraStateFlag) {
                stat |= 8;
            }
        }
        payInfo.put(stat);
        Date date = new Date();
        String time_yyyymmddhhmmss = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
        // Each two-digit decimal field is read as hex, giving packed BCD: month "11" becomes 0x11
        // and second "45" becomes 0x45.
        byte year = Byte.parseByte(time_yyyymmddhhmmss.substring(2, 4), 16);
        byte month = Byte.parseByte(time_yyyymmddhhmmss.substring(4, 6), 16);
        byte day = Byte.parseByte(time_yyyymmddhhmmss.substring(6, 8), 16);
        byte hour = Byte.parseByte(time_yyyymmddhhmmss.substring(8, 10), 16);
        byte min = Byte.parseByte(time_yyyymmddhhmmss.substring(10, 12), 16);
        byte sec = Byte.parseByte(time_yyyymmddhhmmss.substring(12, 14), 16);
        payInfo.put((byte) 0x20);
        payInfo.put(year);
        payInfo.put(month);
        payInfo.put(day);
        payInfo.put(hour);
        payInfo.put(min);
        payInfo.put(sec);
        String text = frame.text;
        int text_payload = 0;
        // text is parsed as hex, and its low three bytes go out high byte first, e.g. "1A2B" gives
        // 00 1A 2B; empty or unparsable text leaves 0.
        if (!TextUtils.isEmpty(text)) {
            try {
                text_payload = Integer.valueOf(text, 16);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        payInfo.put((byte) ((text_payload >> 16) & (0xFF)));
        payInfo.put((byte) ((text_payload >> 8) & (0xFF)));
        payInfo.put((byte) ((text_payload >> 0) & (0xFF)));
        // With a code, it comes before 16 zero bytes; without one, 16 zero bytes are followed by a
        // single zero byte.
        if (frame.hasCode) {
            payInfo.put(frame.code);
            payInfo.putLong(0L);
            payInfo.putLong(0L);
        } else {
            payInfo.putLong(0L);
            payInfo.putLong(0L);
            payInfo.put((byte) 0x00);
        }

        // recordIndex is a hex string, and only its low 16 bits are sent, high byte first.
        int recordIndex = Integer.valueOf(this.record.recordIndex, 16);
        payInfo.put((byte) ((recordIndex >> 8) & (0xFF)));
        payInfo.put((byte) ((recordIndex >> 0) & (0xFF)));
        payInfo.put((byte) 0x01);

        sendFrame(payInfo.array(), "writePayInfo");
    }

    @Override
    public void writeReqData() {
        // A fixed four-byte payload, framed and sent through sendFrame like any other.
        sendFrame(new byte[]{(byte) 0x02, (byte) 0x00, (byte) 0x81, (byte) 0x01}, "writeReqData");
    }


}
