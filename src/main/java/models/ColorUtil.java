/*
 * Declares ColorUtil as a final class with no members, so it cannot be subclassed.
 */
package models;

public final class ColorUtil {
}
