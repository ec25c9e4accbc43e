/*
 * Checks the BCC of a received frame and turns data frames into records according to their data
 * type byte.
 */
package box.protocol;

import com.didichuxing.meter.box.Box2AppDP;

import java.util.Arrays;

import logging.Logger2;
import meter.model.Box2Record;

public class BoxFrameParser {

    private static final String logTag = "MLib_" + BoxFrameParser.class.getSimpleName();

    /**
     * Computes the BCC over bytes 1 through totalLen-3, skipping STX and the last two bytes, and
     * compares it with the bytes ending at totalLen; totalLen, not packet.length, marks the end of
     * the frame.
     */
    public static boolean checkBcc(byte[] packet, int totalLen) {
        byte[] raw = Arrays.copyOfRange(packet, 1, totalLen - 2);
        byte[] hexStamp = codec.ByteEncoder.computeBcc(raw);
        for (int i = 0; i < hexStamp.length; i++) {
            if (hexStamp[i] != packet[totalLen - hexStamp.length + i]) {
                return false;
            }
        }
        return true;
    }

    public static Object parseData(byte[] data, int meterStatus) {
        if (data != null && data.length != 0) {
            // Only type 0x05 yields a Box2Record; 0x07 and any other type return null.
            switch (data[Box2AppDP.DATA_TYPE.offset]) {
                case 0x05:
                    return Box2Record.parse(data, meterStatus);
                case 0x07:
                    Logger2.info(logTag,"meter -> pad: print result");
                    return null;
                default:
                    Logger2.info(logTag,"dataType not deal with");
                    return null;
            }
        } else {
            return null;
        }
    }
}
