/*
 * Marker interface with no methods, extended by the navigation and trip flag interfaces.
 */
package app.nav.flags;

public interface FlagMarker {
    // 标记接口
}
