/*
 * Decodes one fixed-layout meter record from a byte array into public fields and renders it as
 * labelled text. parse uses each Box2AppDP entry's offset, either to read a single byte or, with
 * its length, to call FieldDecoder.decode. From those values it derives speed, the return state,
 * out-of-service and a summed total fee. padEven left-pads odd-length time strings, and stateText
 * turns the first state byte into labels for toString. Inherited fields such as action, basicFee
 * and totalFee are filled here too.
 */
package meter.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didichuxing.meter.box.Box2AppDP;

import box.protocol.MeterBoxConnection;
import log.Logger2;
import codec.FieldDecoder;

public class Box2Record extends HawaiiYawHandler {

	public String feeLiaoJin;//-	料金
	public byte flagGeYin;
	public String feeGeYin;//-	各音
	public String etcFee;//-	ETC
	public String yingcheCount;    //   ---	迎车回数

	/**
	 * Raw flag bytes are copied unchanged from their offsets, and toString prints them as
	 * two-digit hex.
	 */
	public byte appointFlag;
	public byte daiQieFlag;
	public byte engineState;
	public byte payFlag;
	public String monthDay;
	public String hourMinute;
	public byte locStatus;
	public String latitude;
	public String longitude;
	public String locTime;

	/**
	 * The second state byte is kept raw, and parse derives outOfService from its 0x20 bit.
	 */
	public byte state2;

	/**
	 * data must cover every offset read here, since a direct byte read past the end throws
	 * ArrayIndexOutOfBoundsException. A ver of 0 skips the return-time field, 1 or higher reads
	 * it, and the ver passed in is stored as version.
	 */
	public static Box2Record parse(final byte[] data, int ver) {
		Box2Record box2Record = new Box2Record();
		box2Record.action = data[Box2AppDP.ACTION.offset];

		//-	費用
		Box2AppDP pos = Box2AppDP.FEE_YUN_FEI;
		box2Record.basicFee = FieldDecoder.decode(data, pos.offset, pos.length);

		//-	料金
		pos = Box2AppDP.FEE_LIAO_JIN;
		box2Record.feeLiaoJin = FieldDecoder.decode(data, pos.offset, pos.length);

		//-	各音標識
		box2Record.flagGeYin = data[Box2AppDP.FLAG_GE_YIN.offset];

		//-	各音
		pos = Box2AppDP.FEE_GE_YIN;
		box2Record.feeGeYin = FieldDecoder.decode(data, pos.offset, pos.length);

		//-	ETC
		pos = Box2AppDP.ETC;
		box2Record.etcFee = FieldDecoder.decode(data, pos.offset, pos.length);

		//-	車別ID
		pos = Box2AppDP.CAR_ID;
		box2Record.carId = FieldDecoder.decode(data, pos.offset, pos.length);


		//-	現在値
		pos = Box2AppDP.TOTAL_DISTANCE;
		box2Record.totalDistance = FieldDecoder.decode(data, pos.offset, pos.length);


		//-	請負距離
		pos = Box2AppDP.Job_DISTANCE;
		box2Record.jobDistance = FieldDecoder.decode(data, pos.offset, pos.length);

		//-	請負回数
		pos = Box2AppDP.JOB_COUNT;
		box2Record.jobCount = FieldDecoder.decode(data, pos.offset, pos.length);



		//-	迎車回数
		pos = Box2AppDP.YINGCHE_COUNT;
		box2Record.yingcheCount = FieldDecoder.decode(data, pos.offset, pos.length);


		//-	実車時間計
		pos = Box2AppDP.TIME_SHI_CHE;
		box2Record.jobDrivingTime = FieldDecoder.decode(data, pos.offset, pos.length);

		//-	月/日
		pos = Box2AppDP.MM_DD;
		String tmp = FieldDecoder.decode(data, pos.offset, pos.length);
		// A decoded "915" becomes "0915", while an even-length or empty result is kept as it is.
		box2Record.monthDay = padEven(tmp);

		//-	時：分
		pos = Box2AppDP.HH_MM;
		tmp = FieldDecoder.decode(data, pos.offset, pos.length);
		box2Record.hourMinute = padEven(tmp);

		//-	速度係数
		pos = Box2AppDP.SPEED;
		// The speed text is parsed as hexadecimal, multiplied by 3600, then divided by 100000 and
		// by 1000, truncating at each step: "186A0" is 100000, times 3600 gives 360000000, then
		// 3600, then 3.
		tmp = FieldDecoder.decode(data, pos.offset, pos.length);
		long speedx;
		try {
			speedx = Long.parseLong(tmp, 16);
			speedx *= 3600;
			speedx /= 100000;
			speedx /= 1000;
		} catch (NumberFormatException e) {
			Logger2.error("MLib_BoxMeterModel", "NumberFormatException", e);
			speedx = 0;
		}
		box2Record.speed = String.valueOf(speedx);

		box2Record.appointFlag = data[Box2AppDP.FLAG_APPOINT.offset];

		box2Record.daiQieFlag = data[Box2AppDP.FLAG_DAI_QIE.offset];

		box2Record.engineState = data[Box2AppDP.ENGINE_STATE.offset];

		box2Record.payFlag = data[Box2AppDP.FLAG_PAY.offset];

		//-	乗車人数
		box2Record.personCount = String.valueOf(data[Box2AppDP.COUNT_PERSON.offset]);

		//-	出区時間
		pos = Box2AppDP.TIME_CHU_KU;
		box2Record.departTime = FieldDecoder.decode(data, pos.offset, pos.length);
		// Only version 1 or later carries the return time; "9999" there makes incoming false, and
		// any other text makes it true.
		if (ver >= 1) {
			pos = Box2AppDP.TIME_RU_KU;
			box2Record.returnTime = FieldDecoder.decode(data, pos.offset, pos.length);
			if ("9999".equals(box2Record.returnTime)) {
				box2Record.incoming = false;
			} else {
				box2Record.incoming = true;
			}
		} else {
			// Older records get an empty return time rather than null, and incoming stays false.
			box2Record.returnTime = "";
			box2Record.incoming = false;
		}


		box2Record.status = data[Box2AppDP.STATE_1.offset];

		box2Record.state2 = data[Box2AppDP.STATE_2.offset];
		// The byte widens to int with sign extension, which does not change the 0x20 test: 0xA0
		// and 0x20 both set outOfService.
		int state2 = box2Record.state2;
		if ((state2 & 0x20) == 0x20)
			box2Record.outOfService = true;
		else
			box2Record.outOfService = false;

		box2Record.locStatus = data[Box2AppDP.LOC_STATUS.offset];

		//-	緯度
		pos = Box2AppDP.LOC_LATITUDE;
		box2Record.latitude = FieldDecoder.decode(data, pos.offset, pos.length);

		//-	経度
		pos = Box2AppDP.LOC_LONGITUDE;
		box2Record.longitude = FieldDecoder.decode(data, pos.offset, pos.length);

		//-	現在時刻
		pos = Box2AppDP.LOC_TIME;
		tmp = FieldDecoder.decode(data, pos.offset, pos.length);
		box2Record.locTime = padEven(tmp);

		//手动计算【总费用】
		try {
			// The total is the decimal sum of basicFee, feeLiaoJin and etcFee, without feeGeYin:
			// "1200", "300" and "0" give "1500". If any of the three fails to parse, the exception
			// is printed and totalFee is not assigned here.
			box2Record.totalFee = String.valueOf(Integer.parseInt(box2Record.basicFee) + Integer.parseInt(box2Record.feeLiaoJin)
					+ Integer.parseInt(box2Record.etcFee));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		box2Record.version = ver;
		return box2Record;
	}

	/**
	 * Each set bit from 0x01 to 0x40 adds one label, in ascending bit order, joined by
	 * underscores, and the trailing underscore is cut. So 0x05 gives "空車_賃走", and 0 gives an empty
	 * string, which the isEmpty check keeps away from substring. The bit-to-label mapping differs
	 * from StatusRecord.statusText.
	 */
	@NonNull
	public static String stateText(int status) {

		StringBuilder s = new StringBuilder();
		if ((status & 0x01) == 0x01)
			s.append("空車_");
		if ((status & 0x02) == 0x02)
			s.append("迎車_");
		if ((status & 0x04) == 0x04)
			s.append("賃走_");
		if ((status & 0x08) == 0x08)
			s.append("割増_");
		if ((status & 0x10) == 0x10)
			s.append("待_");
		if ((status & 0x20) == 0x20)
			s.append("支払_");
		if ((status & 0x40) == 0x40)
			s.append("高速_");
		String str = s.toString();
		if (!TextUtils.isEmpty(str))
			str = str.substring(0, str.length() - 1);
		return str;
	}

	/**
	 * Null and empty input are returned unchanged; only odd-length text gains one leading "0".
	 */
	public static String padEven(String tmp) {
		if (TextUtils.isEmpty(tmp)) {
			return tmp;
		}
		if ((tmp.length() % 2) != 0) {
			tmp = "0" + tmp;
		}
		return tmp;
	}

	/**
	 * Writes one "name: value" line per field with CRLF endings, using Box2AppDP names as labels.
	 * Flag bytes are printed as hex and the first state byte through stateText, and returnTime and
	 * incoming are left out.
	 */
	@Override
	public String toString() {
		StringBuffer ff = new StringBuffer("Parse raw data: \r\n");
		ff.append(Box2AppDP.ACTION.name).append(": ").append(MeterBoxConnection.STATUS_MESSAGES.get(action)).append("\r\n");
		ff.append("TotalFee").append(": ").append(totalFee).append("\r\n");
		ff.append(Box2AppDP.FEE_YUN_FEI.name).append(": ").append(basicFee).append("\r\n");
		ff.append(Box2AppDP.FEE_LIAO_JIN.name).append(": ").append(feeLiaoJin).append("\r\n");
		ff.append(Box2AppDP.FLAG_GE_YIN.name).append(": ").append(String.format("0x%02x", flagGeYin)).append("\r\n");
		ff.append(Box2AppDP.FEE_GE_YIN.name).append(": ").append(feeGeYin).append("\r\n");
		ff.append(Box2AppDP.ETC.name).append(": ").append(etcFee).append("\r\n");
		ff.append(Box2AppDP.CAR_ID.name).append(": ").append(carId).append("\r\n");
		ff.append(Box2AppDP.TOTAL_DISTANCE.name).append(": ").append(totalDistance).append("\r\n");
		ff.append(Box2AppDP.Job_DISTANCE.name).append(": ").append(jobDistance).append("\r\n");
		ff.append(Box2AppDP.JOB_COUNT.name).append(": ").append(jobCount).append("\r\n");
		ff.append(Box2AppDP.YINGCHE_COUNT.name).append(": ").append(yingcheCount).append("\r\n");
		ff.append(Box2AppDP.TIME_SHI_CHE.name).append(": ").append(jobDrivingTime).append("\r\n");
		ff.append(Box2AppDP.MM_DD.name).append(": ").append(monthDay).append("\r\n");
		ff.append(Box2AppDP.HH_MM.name).append(": ").append(hourMinute).append("\r\n");
		ff.append(Box2AppDP.SPEED.name).append(": ").append(speed).append("\r\n");
		ff.append(Box2AppDP.FLAG_APPOINT.name).append(": ").append(String.format("0x%02x", appointFlag)).append("\r\n");
		ff.append(Box2AppDP.FLAG_DAI_QIE.name).append(": ").append(String.format("0x%02x", daiQieFlag)).append("\r\n");
		ff.append(Box2AppDP.ENGINE_STATE.name).append(": ").append(String.format("0x%02x", engineState)).append("\r\n");
		ff.append(Box2AppDP.FLAG_PAY.name).append(": ").append(String.format("0x%02x", payFlag)).append("\r\n");
		ff.append(Box2AppDP.COUNT_PERSON.name).append(": ").append(personCount).append("\r\n");
		ff.append(Box2AppDP.TIME_CHU_KU.name).append(": ").append(departTime).append("\r\n");

		ff.append(Box2AppDP.STATE_1.name).append(": ").append(stateText(status)).append("\r\n");
		ff.append(Box2AppDP.STATE_2.name).append(": ").append(String.format("0x%02x", state2)).append("\r\n");
		ff.append(Box2AppDP.LOC_STATUS.name).append(": ").append(String.format("0x%02x", locStatus)).append("\r\n");
		ff.append(Box2AppDP.LOC_LATITUDE.name).append(": ").append(latitude).append("\r\n");
		ff.append(Box2AppDP.LOC_LONGITUDE.name).append(": ").append(longitude).append("\r\n");
		ff.append(Box2AppDP.LOC_TIME.name).append(": ").append(locTime).append("\r\n");
		ff.append("curTime").append(": ").append(curTime).append("\r\n");

		return ff.toString();
	}
}
