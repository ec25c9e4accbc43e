/*
 * Turns an encoded order id into a numeric id string, and returns the input unchanged whenever
 * that fails.
 */
package app.tracking3;

import android.util.Base64;

import app.core.log.DriverLogger;

public class OrderIdDecoder {

    public static String decodeOrderId(String id) {
        try {
            // The input is Base64-decoded twice, and the result must parse as a long. Any
            // exception, including a null id, is logged, and the original id is returned.
            String b64 = new String(Base64.decode(Base64.decode(id.getBytes(), Base64.NO_WRAP), Base64.NO_WRAP));

            Long orderid = Long.parseLong(b64);
            String bitString = Long.toBinaryString(orderid);

            if (bitString.length() > 64) {
                return id;
            }

            while (bitString.length() != 64) {
                bitString = "0" + bitString;
            }

            // The top 18 of the 64 bits are shifted down to start at bit 32, the low 32 bits stay
            // where they are, and bits 32 to 45 are dropped. For example, "70368744177669"
            // (2^46+5) becomes "4294967301" (2^32+5).
            String lowFullString = bitString.substring(0, 18);
            String highFullString = bitString.substring(32, 64);

            Long low = Long.valueOf(lowFullString, 2);
            Long high = Long.valueOf(highFullString, 2);

            Long lId = Long.parseLong(Long.valueOf(low).toString());
            Long hId = Long.parseLong(Long.valueOf(high).toString());

            return String.valueOf((lId << 32 | hId));
        } catch (Exception ex) {
            DriverLogger.getInstance().debugMessage("反解64位订单号异常\n" + ex);
        }

        return id;
    }
}
