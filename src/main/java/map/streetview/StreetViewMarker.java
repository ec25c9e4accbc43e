/*
 * Declares an empty class with no fields, constructors or methods.
 */
package map.streetview;

public class StreetViewMarker {
}
