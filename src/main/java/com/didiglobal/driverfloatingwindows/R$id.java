/*
 * Declares no fields, and its private constructor prevents instantiation from outside the class.
 */
package com.didiglobal.driverfloatingwindows;

public final class R$id {
	private R$id() {
	}
}
