/*
 * Empty implementation of the Tag marker.
 */
package app.meter.utils;

public class DefaultTag implements Tag{
}
