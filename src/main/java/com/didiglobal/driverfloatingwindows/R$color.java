/*
 * Holds no fields; the private constructor blocks any instance of this class.
 */
package com.didiglobal.driverfloatingwindows;

public final class R$color {
	private R$color() {
	}
}
