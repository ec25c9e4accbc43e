package app.map3;

import org.jetbrains.annotations.Nullable;

import app.traffic.model2.MatchPoint;
import app.traffic.model2.PassPointItem;

public interface NavigationCallback extends NavigatorCallback {
    /**
     * Every object parameter here may be null, so implementations must handle a null value.
     */
    void onEventUpdate(@Nullable MatchPoint enlargedEventUpdate);

    void onTimeout(@Nullable Long id);

    void onItemChanged(@Nullable PassPointItem res, boolean isNextNaviPath);

    void onVisibilityChanged(boolean show);

    void onSizeChanged(int width, int height);

    // What a navigator reports about the driver's actions and the route search; a listener
    // overrides what it handles.

    /** The driver went back out of navigation. */
    default void onInterrupted() {
    }

    /** The driver stopped navigation. */
    default void onExit() {
    }

    /** Navigation started again after the terminal was reached. */
    default void onRestart() {
    }

    /** Minutes and seconds left changed. */
    default void onEtaChanged(int minutes, int seconds) {
    }

    /** The car's speed and the road's limit, in km/h. */
    default void onSpeedUpdate(int speed, int limit) {
    }

    default void onRouteSearchBegin(boolean manual) {
    }

    default void onRouteSearchFinish(boolean manual) {
    }

    default void onRouteSearchFailed(boolean manual) {
    }

    /** The first route plan ended (false: no route). */
    default void onRoutePlanFinished(boolean success) {
    }

    /** The next turn changed. */
    default void onNavigationInfo(guidance.IntersectionInfo info) {
    }
}
