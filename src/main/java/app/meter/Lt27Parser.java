/*
 * Checks and decodes LT27 meter frames laid out at fixed offsets taken from LT27Protocol. The
 * isValid* methods and isActionFrame are separate guards a caller can run on raw bytes: they test
 * the frame markers, the 286-byte request shape, the six-byte response shape and an XOR checksum.
 * parseResponse reads every field of a 286-byte frame into an LT27Record, turns packed digit
 * fields into strings through ByteUtils and works out a toll total. No method keeps state; each
 * only reads the array passed in.
 */
package app.meter;

import android.text.TextUtils;

import com.didichuxing.meter.LT27.LT27Protocol;

import f50.Logger2;
import j50.FieldDecoder;
import meter.model.LT27Record;
import meter.model.MeterRecord;

public class Lt27Parser {

    private static final String TAG = "MLib_LT27DataParser";

    /**
     * Two fixed six-byte reply frames that differ only in their fourth and sixth bytes. Each
     * passes isChecksumValid, since the XOR of its middle four bytes equals its last byte.
     */
    public static final byte[] RESPONSE_ACK = {2, 0, 3, 6, 3, 6};
    public static final byte[] RESPONSE_NAK = {2, 0, 3, 21, 3, 21};


    // 对 STX 之后、校验字节之前的数据做异或, 与最后一个字节比较
    public static boolean isChecksumValid(byte[] data, int length) {
        int localCheckSum = 0;
        // Skips index 0 and the last byte. Both sides are sign-extended bytes, so the comparison
        // stays consistent for values above 0x7F. Example: for {0x02, 0x00, 0x03, 0x33, 0x03,
        // 0x33}, 0x00 ^ 0x03 ^ 0x33 ^ 0x03 = 0x33, which matches the last byte. A length of 0
        // reads index -1 and throws, so length must be at least 1.
        for (int i = 1; i < length - 1; i++) {
            localCheckSum ^= (int) data[i];
        }
        return localCheckSum == data[length - 1];
    }

    public static boolean isValidRequest(byte[] data, int length) {
        // Request frames have exactly 286 bytes. The length is checked first, so the fixed-offset
        // reads below only run on a frame of the expected size.
        final int requestLength = 286;
        if (length != requestLength) {
            Logger2.e(TAG, String.format("Meter -> Phone: invalid length data = %d", length));
            return false;
        }
        int dataLength = FieldDecoder.readInt(data, LT27Protocol.LENGTH.offset,
                LT27Protocol.LENGTH.length);
        // The LENGTH field must count every byte after the STX and LENGTH fields, which is 286
        // minus the widths of those two fields.
        if (dataLength != requestLength - LT27Protocol.STX.length - LT27Protocol.LENGTH.length) {
            Logger2.e(TAG, String.format("Meter -> Phone: invalid request data = %s", FieldDecoder.toHex(data, length)));
            return false;
        }
        // Only command byte 0x33 is accepted as a request. For any other value the whole frame is
        // logged in hex.
        if (data[LT27Protocol.COMMAND.offset] != 0x33) {
            Logger2.e(TAG, String.format("Meter -> Phone: invalid request data = %s", FieldDecoder.toHex(data, length)));
            return false;
        }
        return true;
    }

    public static boolean isValidResponse(byte[] data, int length) {
        // A response must be exactly six bytes and carry command byte 0x06 or 0x15. This method
        // checks neither the STX/ETX markers nor the checksum.
        final int responseLength = 6;
        if (length != responseLength) {
            return false;
        }
        if (data[LT27Protocol.COMMAND.offset] != 0x06 &&
                data[LT27Protocol.COMMAND.offset] != 0x15) {
            return false;
        }
        // Accepted responses are also logged at error level, so every valid reply shows in the
        // log.
        Logger2.e(TAG, String.format("Meter -> Phone: response data = %s", FieldDecoder.toHex(data, length)));
        return true;
    }

    public static boolean isValidFrame(byte[] data, int length) {
        // Rejects empty input before any byte is read. Apart from that, it only checks the STX
        // byte against 0x02 and the ETX byte against 0x03 at their protocol offsets.
        if (length <= 0) {
            Logger2.e(TAG, String.format("Meter -> Phone: data length = %d", length));
            return false;
        }
        if (data[LT27Protocol.STX.offset] != 0x02) {
            Logger2.e(TAG, String.format("Meter -> Phone: invalid STX data = %s", FieldDecoder.toHex(data, length)));
            return false;
        }
        if (data[LT27Protocol.ETX.offset] != 0x03) {
            Logger2.e(TAG, String.format("Meter -> Phone: invalid ETX data = %s", FieldDecoder.toHex(data, length)));
            return false;
        }
        return true;
    }


    /**
     * Copies the field's bytes out and converts them with ByteUtils, so a field made only of zero
     * bytes gives "" and not "0".
     */
    private static String readHexField(byte[] data, int offset, int length) {
        byte[] bytes = FieldDecoder.slice(data, offset, length);
        return ByteUtils.toHexString(bytes);
    }

    /**
     * 解析来自 LT27Meter 的数据.
     */
    public static MeterRecord parseResponse(byte[] data) {
        // Nothing is validated here. Every LT27Protocol offset must lie inside data, because
        // direct reads such as the action byte throw an index error otherwise.
        LT27Record record = new LT27Record();
        record.stx = FieldDecoder.readInt(data, LT27Protocol.STX.offset, LT27Protocol.STX.length);
        record.dataLength = FieldDecoder.readInt(data, LT27Protocol.LENGTH.offset, LT27Protocol.LENGTH.length);
        record.command = FieldDecoder.readInt(data, LT27Protocol.COMMAND.offset, LT27Protocol.COMMAND.length);
        record.fixedType = FieldDecoder.readInt(data, LT27Protocol.FIXED_TYPE.offset, LT27Protocol.FIXED_TYPE.length);
        // The action and etcSetting bytes are read raw, so they are signed: a byte above 0x7F
        // gives a negative value.
        record.action = data[LT27Protocol.ACTION.offset];
        record.state = FieldDecoder.readInt(data, LT27Protocol.STATE.offset, LT27Protocol.STATE.length);
        record.totalFee = readHexField(data, LT27Protocol.TOTAL_FEE.offset, LT27Protocol.TOTAL_FEE.length);
        record.carId = readHexField(data, LT27Protocol.CAR_ID.offset, LT27Protocol.CAR_ID.length);
        record.charge = readHexField(data, LT27Protocol.CHARGE.offset, LT27Protocol.CHARGE.length);
        record.jobNum = readHexField(data, LT27Protocol.JOB_NUM.offset, LT27Protocol.JOB_NUM.length);
        record.jobBasicFee = readHexField(data, LT27Protocol.JOB_BASIC_FEE.offset, LT27Protocol.JOB_BASIC_FEE.length);
        record.fixedPickupCharge = readHexField(data, LT27Protocol.JOB_FIXED_PICKUP_CHARGE.offset, LT27Protocol.JOB_FIXED_PICKUP_CHARGE.length);
        // Appending "0" multiplies the digit string by ten, so "15" becomes "150". The empty check
        // keeps a zero field as "" instead of turning it into "0".
        if (!TextUtils.isEmpty(record.fixedPickupCharge)) {
            record.fixedPickupCharge = record.fixedPickupCharge + "0";
        }
        record.chargeA = readHexField(data, LT27Protocol.JOB_A_CHARGE.offset, LT27Protocol.JOB_A_CHARGE.length);
        record.chargeB = readHexField(data, LT27Protocol.JOB_B_CHARGE.offset, LT27Protocol.JOB_B_CHARGE.length);
        record.chargeC = readHexField(data, LT27Protocol.JOB_C_CHARGE.offset, LT27Protocol.JOB_C_CHARGE.length);
        record.chargeD = readHexField(data, LT27Protocol.JOB_D_CHARGE.offset, LT27Protocol.JOB_D_CHARGE.length);
        record.chargeE = readHexField(data, LT27Protocol.JOB_E_CHARGE.offset, LT27Protocol.JOB_E_CHARGE.length);
        record.chargeF = readHexField(data, LT27Protocol.JOB_F_CHARGE.offset, LT27Protocol.JOB_F_CHARGE.length);
        record.chargeG = readHexField(data, LT27Protocol.JOB_G_CHARGE.offset, LT27Protocol.JOB_G_CHARGE.length);
        record.chargeH = readHexField(data, LT27Protocol.JOB_H_CHARGE.offset, LT27Protocol.JOB_H_CHARGE.length);
        record.chargeI = readHexField(data, LT27Protocol.JOB_I_CHARGE.offset, LT27Protocol.JOB_I_CHARGE.length);
        record.chargeX = readHexField(data, LT27Protocol.JOB_X_CHARGE.offset, LT27Protocol.JOB_X_CHARGE.length);
        record.chargeY = readHexField(data, LT27Protocol.JOB_Y_CHARGE.offset, LT27Protocol.JOB_Y_CHARGE.length);
        record.etcCharge = readHexField(data, LT27Protocol.JOB_ETC_CHARGE.offset, LT27Protocol.JOB_ETC_CHARGE.length);
        // Both ETC amounts get the same scaling by ten. An empty field stays "", and the toll sum
        // below then treats it as 0.
        if (!TextUtils.isEmpty(record.etcCharge)) {
            record.etcCharge = record.etcCharge + "0";
        }
        record.etcChargeMinus = readHexField(data, LT27Protocol.JOB_ETC_CHARGE_MINUS.offset, LT27Protocol.JOB_ETC_CHARGE_MINUS.length);
        if (!TextUtils.isEmpty(record.etcChargeMinus)) {
            record.etcChargeMinus = record.etcChargeMinus + "0";
        }
        record.etcSetting = data[LT27Protocol.ETC_SETTING.offset];
        record.fixedPickupFlag = FieldDecoder.readInt(data, LT27Protocol.FIXED_PICKUP_FLAG.offset, LT27Protocol.FIXED_PICKUP_FLAG.length);
        record.highwayGeneral = FieldDecoder.readInt(data, LT27Protocol.HIGHWAY_GENERAL.offset, LT27Protocol.HIGHWAY_GENERAL.length);
        record.breakState = FieldDecoder.readInt(data, LT27Protocol.BREAK.offset, LT27Protocol.BREAK.length);
        // outOfService is true only when the field value is 1, and outgoing only when it is 0. Any
        // other value gives false.
        record.outOfService = FieldDecoder.readInt(data, LT27Protocol.OUT_OF_SERVICE.offset, LT27Protocol.OUT_OF_SERVICE.length) == 1;
        record.outgoing = FieldDecoder.readInt(data, LT27Protocol.OUTGOING_INCOMING.offset, LT27Protocol.OUTGOING_INCOMING.length) == 0;
        // Both distance fields are parsed as numbers and multiplied by 100 before being stored as
        // text. The other index fields are kept as raw digit strings.
        record.totalDistance = String.valueOf(FieldDecoder.parseNumber(readHexField(data, LT27Protocol.INDEX_TOTAL_DISTANCE.offset,
                LT27Protocol.INDEX_TOTAL_DISTANCE.length)) * 100);
        record.jobDistance = String.valueOf(FieldDecoder.parseNumber(readHexField(data, LT27Protocol.INDEX_JOB_DISTANCE.offset,
                LT27Protocol.INDEX_JOB_DISTANCE.length)) * 100);
        record.totalDrivingTime = readHexField(data, LT27Protocol.INDEX_TOTAL_DRIVING_TIME.offset,
                LT27Protocol.INDEX_TOTAL_DRIVING_TIME.length);
        record.drivingTime = readHexField(data, LT27Protocol.INDEX_DRIVING_TIME.offset,
                LT27Protocol.INDEX_DRIVING_TIME.length);
        record.jobDrivingTime = readHexField(data, LT27Protocol.INDEX_JOB_DRIVING_TIME.offset,
                LT27Protocol.INDEX_JOB_DRIVING_TIME.length);
        record.jobTime = readHexField(data, LT27Protocol.INDEX_JOB_TIME.offset,
                LT27Protocol.INDEX_JOB_TIME.length);
        record.indexJobNum = readHexField(data, LT27Protocol.INDEX_JOB_NUM.offset,
                LT27Protocol.INDEX_JOB_NUM.length);
        record.latitude = FieldDecoder.readInt(data, LT27Protocol.LATITUDE.offset, LT27Protocol.LATITUDE.length);
        record.longitude = FieldDecoder.readInt(data, LT27Protocol.LONGITUDE.offset, LT27Protocol.LONGITUDE.length);
        record.cash = readHexField(data, LT27Protocol.CASH.offset, LT27Protocol.CASH.length);
        record.card = readHexField(data, LT27Protocol.CARD.offset, LT27Protocol.CARD.length);
        record.cardNoCancel = readHexField(data, LT27Protocol.CARD_NO_CANCEL.offset, LT27Protocol.CARD_NO_CANCEL.length);
        record.highwayFee = readHexField(data, LT27Protocol.FEE_HIGHWAY.offset, LT27Protocol.FEE_HIGHWAY.length);
        record.parkFee = readHexField(data, LT27Protocol.FEE_PARK.offset, LT27Protocol.FEE_PARK.length);
        record.otherFee = readHexField(data, LT27Protocol.FEE_OTHER.offset, LT27Protocol.FEE_OTHER.length);
        record.fixedFee = readHexField(data, LT27Protocol.FEE_FIXED.offset, LT27Protocol.FEE_FIXED.length);
        record.substitution = readHexField(data, LT27Protocol.SUBSTITUTION.offset, LT27Protocol.SUBSTITUTION.length);
        record.fixedTotalCharge = readHexField(data, LT27Protocol.FIXED_TOTAL_CHARGE.offset, LT27Protocol.FIXED_TOTAL_CHARGE.length);
        record.fixedTotalChargeType = FieldDecoder.readInt(data, LT27Protocol.FIXED_TOTAL_CHARGE_TYPE.offset, LT27Protocol.FIXED_TOTAL_CHARGE_TYPE.length);
        record.personCount = readHexField(data, LT27Protocol.COUNT_PERSON.offset, LT27Protocol.COUNT_PERSON.length);
        record.speed = readHexField(data, LT27Protocol.SPEED.offset, LT27Protocol.SPEED.length);
        // Copies record.amount into one of four per-action fields, chosen by action code 12, 4, 15
        // or 16. Any other action leaves all four fields unchanged.
        if (record.action == 12) { // 出庫
            record.amountA = record.amount;
        } else if (record.action == 4) { // 入庫
            record.amountB = record.amount;
        } else if (record.action == 15) { // 回送開始
            record.amountC = record.amount;
        } else if (record.action == 16) { // 回送終了
            record.amountD = record.amount;
        }

        // 通行费合计 = ETC 费用 (ETC 结算时减去 ETC 扣减额) + 高速费用
        int totalYuan = 0;
        // If any field fails to parse, including one too long for an int, control leaves the whole
        // block. totalYuan then stays 0 and the toll total becomes "".
        try {
            int etc = 0;
            if (!TextUtils.isEmpty(record.etcCharge)) {
                etc = Integer.parseInt(record.etcCharge);
            }
            int etc_minus = 0;
            if (!TextUtils.isEmpty(record.etcChargeMinus)) {
                etc_minus = Integer.parseInt(record.etcChargeMinus);
            }
            int highway = 0;
            if (!TextUtils.isEmpty(record.highwayFee)) {
                highway = Integer.parseInt(record.highwayFee);
            }

            // etc结算标志
            boolean isEtcSettlement = (record.etcSetting & 0x01) == 0x01;
            if (isEtcSettlement) {
                etc -= etc_minus;
            }
            totalYuan = etc + highway;
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        // A total of zero or less is stored as "" rather than as a number.
        if (totalYuan <= 0) {
            record.tollTotal = "";
        } else {
            record.tollTotal = String.valueOf(totalYuan);
        }
        return record;
    }

    /**
     * 是否是设定时间到达时的数据帧
     */
    public static boolean isActionFrame(byte[] data, int length) {
        // A frame counts only if it has all 286 bytes and its ACTION field is 19 (0x13).
        // MeterBtDevice.isSettingTimeReached tests the same action value on a parsed record.
        final int frameLength = 286;
        if (length != frameLength) {
            return false;
        }
        int action = FieldDecoder.readInt(data, LT27Protocol.ACTION.offset, LT27Protocol.ACTION.length);
        if (action == 19) {
            return true;
        }
        return false;
    }
}
