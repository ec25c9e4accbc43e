package app.nav.overlay;

import android.graphics.Bitmap;
import android.view.View;

import com.didi.map.sdk.nav.car.CameraMode;

import app.traffic.model2.NavEventInfo;
import nav.skin.ChangeListener;
import nav.skin.LaneEnlargeView;

/**
 * The enlarge view that stands in when neither vector nor bitmap enlargement is enabled: it shows
 * nothing, is never visible, and keeps no enlarge picture, so callers need no null checks.
 */
public class EmptyNavigationOverlay implements LaneEnlargeView {

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setVecInfo(String key, String url) {
    }

    @Override
    public void setEnlargeBitmap(Bitmap bitmap) {
    }

    @Override
    public int[] computeEnlargeSize(int[] srcSize) {
        return srcSize;
    }

    @Override
    public void setEnlargeScale(float scale) {
    }

    @Override
    public void hide() {
    }

    @Override
    public String getVecKey() {
        return null;
    }

    @Override
    public String getVecUrl() {
        return null;
    }

    @Override
    public void onLaneEvent(Bitmap bitmap, int highLightOffset) {
    }

    @Override
    public View getEnlargeView() {
        return null;
    }

    @Override
    public int[] getEnlargeImgSize() {
        return new int[]{0, 0};
    }

    @Override
    public float getEnlargeRadius() {
        return 0f;
    }

    @Override
    public long getShowTimeSecond() {
        return 0L;
    }

    @Override
    public View getMainView() {
        return null;
    }

    @Override
    public void onGpsStatusChanged(int level) {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void resetView() {
    }

    @Override
    public void setRoadName(String roadName) {
    }

    @Override
    public void setLeftDistance(int distance) {
    }

    @Override
    public void setIntersection(int nextRoadSign, int distance) {
    }

    @Override
    public void setSpeedVisible(boolean visible) {
    }

    @Override
    public void setTrafficEnabled(boolean isTrafficOpen) {
    }

    @Override
    public void setMuteEnabled(boolean isMuted) {
    }

    @Override
    public void setRouteEnabled(boolean isRouteEnable) {
    }

    @Override
    public void setScale(float scale) {
    }

    @Override
    public void onNaviStart() {
    }

    @Override
    public void onNaviStop() {
    }

    @Override
    public void setDestination(String dstPlaceName) {
    }

    @Override
    public void setChangeListener(ChangeListener callback) {
    }

    @Override
    public void setCameraMode(CameraMode cameraMode) {
    }

    @Override
    public void setVolumeLevel(int level) {
    }

    @Override
    public void onDrawerSlide(float ratio) {
    }

    @Override
    public void updateIntersection(NavEventInfo intersectionInfo) {
    }

    @Override
    public void updateEda(int naviTime, int naviDistance) {
    }

    @Override
    public void updateEtaEda(int naviTime, int naviDistance) {
    }
}
