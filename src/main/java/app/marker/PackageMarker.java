/*
 * Empty final class with no members; it holds no state and runs nothing.
 */
package app.marker;

final public class PackageMarker {
}
