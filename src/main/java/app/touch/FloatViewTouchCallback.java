package app.touch;

/**
 * What the floating ball (DriverFloatView) reports to the window manager that hosts it: drags,
 * clicks, long presses over the delete corner, and the end of a touch.
 */
public interface FloatViewTouchCallback {

    void onFloatClicked();

    void onFloatMoved(int offsetX, int offsetY);

    void showDeleteArea();

    void hideDeleteArea();

    void onDeleteAreaHover(boolean isInArea);

    void onFloatSwitchChanged(boolean isHide);

    void onSnapToEdge();
}
