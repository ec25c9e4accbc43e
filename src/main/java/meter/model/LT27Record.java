/*
 * Holds the fields of one LT27 meter record and renders them as labelled text. Nothing here fills
 * the fields declared in this class, so they keep Java defaults until other code assigns them.
 * toString takes its labels from LT27Protocol entry names and looks up action and status names in
 * the MeterBtDevice tables. isBreak and isHighway turn integer flags into the booleans that output
 * needs.
 */
package meter.model;

import com.didichuxing.meter.LT27.LT27Protocol;

import app.meter.MeterBtDevice;

public class LT27Record extends HawaiiYawHandler {

	public String pickupPlace;
    public String dropPlace;
    public String jobRemark;
    public String jobExtra;
    public String card;
    public String charge;
    public String cash;
    public String fixedPickupCharge;
    public String etcCharge;
    public int fixedPickupFlag;
	public int breakFlag;
    public int highwayFlag;
    public String totalDrivingTime;
    public String drivingTime;
    public String jobTime;
    public String indexJobNum;
    /**
     * Latitude and longitude are plain ints, and toString prints them as raw integers without
     * scaling.
     */
    public int latitude;
    public int longitude;
	public String feeHighwayText;
	public String etcText;
	public String fixedPickupText;
	public String etcChargeMinus;
	/**
	 * etcSetting is a byte, so toString prints it as a signed decimal number.
	 */
	public byte etcSetting;
	public int etcMinusFlag;
    public String cardNoCancel;
    public String feePark;
    public String feeOther;
    public String feeFixed;

	/**
	 * None of the raw counters or job fields from here on are written by toString.
	 */
	public int rawTimeA;
	public int rawTimeB;
	public int rawCountA;
	public int rawCountB;
	public String jobCode;
	public String jobTime2;
	public String jobDate;
	public String jobStart;
	public String jobEnd;
	public String driverId;
	public String jobFee;

		/**
		 * Writes one "name: value" line per field with CRLF endings, and the money fields get a 円
		 * suffix. JOB_NUM shows jobCount while INDEX_JOB_NUM shows indexJobNum, and highwayFee
		 * appears both under FEE_HIGHWAY and on the closing line.
		 */
		@Override
	public String toString() {

		StringBuffer ff = new StringBuffer("Parse raw data: \r\n");
		ff.append(LT27Protocol.ACTION.name).append(": ").append(MeterBtDevice.commandNames.get(action)).append("\r\n");
		ff.append(LT27Protocol.STATE.name).append(": ").append(MeterBtDevice.statusNames.get(status)).append("\r\n");
		ff.append(LT27Protocol.CAR_ID.name).append(": ").append(carId).append("\r\n");
		ff.append(LT27Protocol.CHARGE.name).append(": ").append(charge).append("\r\n");
		ff.append(LT27Protocol.JOB_NUM.name).append(": ").append(jobCount).append("\r\n");
		ff.append(LT27Protocol.JOB_BASIC_FEE.name).append(": ").append(basicFee).append("\r\n");
		ff.append(LT27Protocol.JOB_FIXED_PICKUP_CHARGE.name).append(": ").append(fixedPickupCharge).append("\r\n");
		ff.append(LT27Protocol.FIXED_PICKUP_FLAG.name).append(": ").append(fixedPickupFlag).append("\r\n");
		ff.append(LT27Protocol.JOB_ETC_CHARGE.name).append(": ").append(etcCharge).append("\r\n");
		ff.append(LT27Protocol.JOB_ETC_CHARGE_MINUS.name).append(": ").append(etcChargeMinus).append("\r\n");
		ff.append(LT27Protocol.ETC_SETTING.name).append(": ").append(etcSetting).append("\r\n");
		ff.append(LT27Protocol.TIME.name).append(": ").append(curTime).append("\r\n");
		// Any highwayFlag other than exactly 1 prints "General".
		ff.append(LT27Protocol.HIGHWAY_GENERAL.name).append(": ").append(isHighway() ? "highway" : "General").append("\r\n");
		ff.append(LT27Protocol.BREAK.name).append(": ").append(isBreak() ? "break" : "no break").append("\r\n");
		ff.append(LT27Protocol.OUT_OF_SERVICE.name).append(": ").append(outOfService ? "out of service" : "serving").append("\r\n");
		ff.append(LT27Protocol.OUTGOING_INCOMING.name).append(": ").append(incoming ? "inComing" : "outGoing").append("\r\n");
		ff.append(LT27Protocol.INDEX_TOTAL_DISTANCE.name).append(": ").append(totalDistance).append("\r\n");
		ff.append(LT27Protocol.INDEX_JOB_DISTANCE.name).append(": ").append(jobDistance).append("\r\n");
		ff.append(LT27Protocol.INDEX_TOTAL_DRIVING_TIME.name).append(": ").append(totalDrivingTime).append("\r\n");
		ff.append(LT27Protocol.INDEX_DRIVING_TIME.name).append(": ").append(drivingTime).append("\r\n");
		ff.append(LT27Protocol.INDEX_JOB_DRIVING_TIME.name).append(": ").append(jobDrivingTime).append("\r\n");
		ff.append(LT27Protocol.INDEX_JOB_TIME.name).append(": ").append(jobTime).append("\r\n");
		ff.append(LT27Protocol.INDEX_JOB_NUM.name).append(": ").append(indexJobNum).append("\r\n");
		ff.append(LT27Protocol.LATITUDE.name).append(": ").append(latitude).append("\r\n");
		ff.append(LT27Protocol.LONGITUDE.name).append(": ").append(longitude).append("\r\n");

		// The 円 suffix is appended even when a value is null, which gives "null円".
		ff.append(LT27Protocol.TOTAL_FEE.name).append(": ").append(totalFee).append("円").append("\r\n");
		ff.append(LT27Protocol.CASH.name).append(": ").append(cash).append("円").append("\r\n");
		ff.append(LT27Protocol.CARD.name).append(": ").append(card).append("円").append("\r\n");
		ff.append(LT27Protocol.CARD_NO_CANCEL.name).append(": ").append(cardNoCancel).append("円").append("\r\n");
		ff.append(LT27Protocol.FEE_HIGHWAY.name).append(": ").append(highwayFee).append("円").append("\r\n");
		ff.append(LT27Protocol.FEE_PARK.name).append(": ").append(feePark).append("円").append("\r\n");
		ff.append(LT27Protocol.FEE_OTHER.name).append(": ").append(feeOther).append("円").append("\r\n");
		ff.append(LT27Protocol.FEE_FIXED.name).append(": ").append(feeFixed).append("円").append("\r\n");

		ff.append(LT27Protocol.COUNT_PERSON.name).append(": ").append(personCount).append("\r\n");
		ff.append(LT27Protocol.SPEED.name).append(": ").append(speed).append("\r\n ");

		ff.append("-- HighWayFee").append(": ").append(highwayFee).append("円").append("\r\n ");

		return ff.toString();
	}

	/**
	 * Only a breakFlag of exactly 1 counts, and 0, 2 or any other value reads as no break.
	 */
	public boolean isBreak() {

		return breakFlag == 1;
	}

	/**
	 * This follows the same rule as isBreak: highwayFlag must equal 1.
	 */
	public boolean isHighway() {

		return highwayFlag == 1;
	}
}
