/*
 * Builds a status holder from an int code, storing it either as is or bit-inverted depending on
 * the device model, and prints its state labels.
 */
package meter.model;

import android.text.TextUtils;
import android.util.Log;

import device.DeviceInfo2;

public class StatusModel extends HawaiiYawHandler {

	public static StatusModel parse(final int status){
		StatusModel r = new StatusModel();
		r.outOfService = false;
		// these meter models report the status bits inverted
		switch (DeviceInfo2.getInstance().getModel()) {
			case "LT23":
			case "LT24":
			case "LT25":
			case "LT26":
			case "LT27":
				// The ~ operator flips all 32 bits, so 0xFE becomes 0xFFFFFF01, whose low bit
				// shows as 空車.
				r.status = ~status;
				break;
			default:
				r.status = status;
				break;
		}
		Log.e("debug","model.status:"+r.status);
		return r;
	}

	public StatusModel(){
	}

	/**
	 * Bits 0x01, 0x08, 0x02, 0x04, 0x10, 0x20 and 0x80 are checked in that order, and bit 0x40 has
	 * no label.
	 */
	private static String statusText(final int status){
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
	
	@Override
	public String toString(){
		StringBuffer ff = new StringBuffer("Parse raw data: \r\n");
		ff.append("status").append(": ").append(statusText(status)).append("\r\n");

		return ff.toString();
	}
}
