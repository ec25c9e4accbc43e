/*
 * Static helpers for guidance, enabled and visibility events, each taking a RouteConfigCallback;
 * none of them invokes it.
 */
package navigation.impl;

/**
 * 回调的空实现
 */
public final class NavEventNotifier {
    public static void notifyGuidance(NavEngine.RouteConfigCallback callback, NavInfoEvent event) {

    }

    public static void notifyEnabled(NavEngine.RouteConfigCallback callback, boolean enabled) {

    }

    public static void notifyVisibility(NavEngine.RouteConfigCallback callback, boolean visible) {

    }
}
