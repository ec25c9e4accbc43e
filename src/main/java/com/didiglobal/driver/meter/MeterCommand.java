/*
 * Mutable command holder with a short code, a label and silent and visible flags; both
 * constructors start with an empty label and visible false.
 */
package com.didiglobal.driver.meter;

public final class MeterCommand {
	public short code;
	public String label;
	public boolean silent;
	public boolean visible;

	public MeterCommand(short code) {
		this.code = code;
		label = "";
		silent = false;
	}

	public MeterCommand(short code, boolean silent) {
		this.code = code;
		label = "";
		this.silent = silent;
	}
}
