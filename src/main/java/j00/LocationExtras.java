/*
 * Empty type with no members, passed as an options argument to LocationPointImpl.
 */
package j00;

public class LocationExtras {}
