package app.map3;

/**
 * Reports the open state and reset of the full navigation skin, along with road name offsets,
 * and what the driver does on it (back, stop, permission repair); a listener overrides what it
 * handles.
 */
public interface FullNavSkinCallback {

    default void onStateChanged(boolean isOpened) {
    }


    default void onReset() {
    }

    void changeRoadNamePosition(int height);

    /** The full overview was shown or hidden. */
    default void onFullSkinVisible(boolean visible) {
    }

    default void onHideEnlargeView() {
    }

    default void onLeaveDefaultView() {
    }

    default void onSkinVisibilityChanged(boolean visible) {
    }

    default void onBackClicked() {
    }

    default void onStopClicked() {
    }

    default void onPermissionFix() {
    }

    default void onPermissionFixExit() {
    }
}
