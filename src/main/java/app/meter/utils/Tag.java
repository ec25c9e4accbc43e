/*
 * Marker interface with no members.
 */
package app.meter.utils;

public interface Tag {
}
