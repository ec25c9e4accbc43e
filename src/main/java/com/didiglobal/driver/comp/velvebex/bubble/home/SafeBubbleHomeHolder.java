/*
 * Declares an empty holder class with no fields, methods or behavior.
 */
package com.didiglobal.driver.comp.velvebex.bubble.home;

public class SafeBubbleHomeHolder {
}
