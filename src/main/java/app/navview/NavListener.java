package app.navview;

/**
 * 相机更新回调
 *
 */
public interface NavListener {

    /**
     * @param isMoving 车标是否回到车安模式标志
     * @param refreshMap 是否刷新地图
     */
    void onCameraUpdate(boolean isMoving, boolean refreshMap);

}
