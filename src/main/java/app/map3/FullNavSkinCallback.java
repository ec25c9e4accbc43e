package app.map3;

/**
 * Reports the open state and reset of the full navigation skin, along with road name offsets.
 */
public interface FullNavSkinCallback {

    void onStateChanged(boolean isOpened);


    void onReset();

    void changeRoadNamePosition(int height);

}
