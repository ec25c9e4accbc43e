/*
 * Reads a status byte and a version byte from a received frame, inverting the status for the
 * listed models, and offers label and occupancy queries over it.
 */
package meter.model;

import android.text.TextUtils;

import device.DeviceInfo2;

public class StatusRecord extends HawaiiYawHandler {

	/**
	 * data needs at least 15 bytes, since index 13 holds the status and index 14 the version.
	 */
	public static StatusRecord parse(final byte[] data){
		StatusRecord r = new StatusRecord();
		r.outOfService = false;
		// these meter models report the status bits inverted
        switch (DeviceInfo2.getInstance().getModel()) {
            case "LT23":
            case "LT24":
            case "LT25":
            case "LT26":
            case "LT27":
                // The byte is sign-extended before ~, so 0xFE (-2) becomes 1.
                r.status = ~data[13];
                break;
            default:
                r.status = data[13];
                break;
        }

        r.version = data[14];
        return r;
	}

	public StatusRecord(){
	}

	public static String statusText(final int status){
		StringBuilder s = new StringBuilder();
		if ((status & 0x01) == 0x01)
			s.append("空車_");
		if ((status & 0x08) == 0x08)
			s.append("迎車_");
		if ((status & 0x02) == 0x02)
			s.append("賃走_");
		if ((status & 0x04) == 0x04)
			s.append("割増_");
		if ((status & 0x10) == 0x10)
			s.append("支払_");
		if ((status & 0x20) == 0x20)
			s.append("高速_");
		if ((status & 0x80) == 0x80)
			s.append("SOS_");
		String str = s.toString();
		if (!TextUtils.isEmpty(str))
			str = str.substring(0, str.length() - 1);
		return str;
	}
	/**
	 * Masking keeps only the low five bits, which drops the 0x20 and 0x80 labels.
	 */
	public int getStatus(){
		return status & 0x1f;
	}

	/**
	 * This is true only when exactly one of the five masked bits is set, so 0, or 0x03 with two
	 * bits set, gives false.
	 */
	public boolean isOccupied() {
	    int s = getStatus();
        return s == 1 || s == 8 || s == 2 || s == 4 || s == 16;
    }
	
	@Override
	public String toString(){
		StringBuffer ff = new StringBuffer("Parse raw data: \r\n");
		ff.append("status").append(": ").append(statusText(status)).append("\r\n");

		return ff.toString();
	}
}
