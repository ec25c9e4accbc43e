/*
 * Empty class with no fields or methods.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

public class Placeholder2 {
}
