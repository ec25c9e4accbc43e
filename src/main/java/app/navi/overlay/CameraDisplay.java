/*
 * Draws speed-camera and traffic-camera markers on the map during navigation. addCamera builds
 * each marker through createBubble: it picks a left, right or centered side, chooses an asset by
 * camera type and speed, and merges it onto a background for title bubbles. It then records the
 * camera and its NaviBubble together. While cameras are hidden, new cameras wait in
 * pendingCameras, and they are drawn when visibility is turned back on. removeCamera and onDestroy
 * remove the markers through BubbleManager2 and clear the lists.
 */
package app.navi.overlay;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerOptions2;
import com.didi.map.outer.model.BusinessMarker;
import com.fenrano.navigation.core.overlay.ICameraDisplay;
import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.didi.hawaii.utils.DisplayUtils;
import com.fenrano.navigation.utils.HWLogWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CameraDisplay implements ICameraDisplay {

    /**
     * May be null; the constructor then creates no loader or manager, so addCamera returns early
     * and createBubble returns null.
     */
    private final CommonMap map;

    /**
     * true is navigating.
     */
    private boolean navigating;

    /**
     * 相机绘制的气泡图管理
     */
    private BubbleManager2 bubbleManager;
    /**
     * 气泡图加载处理器
     */
    private CameraBitmapLoader bitmapLoader;
    /**
     * Map of camera + bubble
     */
    private List<CameraBubbleEntry> bubbles = new ArrayList<>();
    /**
     * 未显示camera, 因为{@link #setVisibleCamera(boolean)}为{false}
     */
    private final List<INaviCamera> pendingCameras = new ArrayList<>();
    /**
     * 相机点位是否可见
     */
    private boolean cameraVisible = true;

    public CameraDisplay(CommonMap map) {
        this.map = map;
        if (map != null) {
            bitmapLoader = new CameraBitmapLoader(map.getContext());
            bubbleManager = new BubbleManager2(map);
        }
    }

    /**
     * The loop index is the camera's position in this list, and pickBubbleSide uses it to choose
     * the side. A null entry is skipped but still uses up its index.
     */
    @Override
    public void addCamera(List<INaviCamera> list) {
        if (list == null) {
            HWLogWrapper.logDebug("GMapCameraDisplay", "[addCamera] naviCameraList is null");
            return;
        }
        if (bitmapLoader == null) {
            HWLogWrapper.logDebug("GMapCameraDisplay", "[addCamera] cameraBitmapLoader is null");
            return;
        }

        for (int position = 0, size = list.size(); position < size; position++) {
            INaviCamera camera = list.get(position);
            if (camera == null) continue;
            // Hidden cameras are only queued; applyVisibility builds them later, using their
            // position in the pending list instead.
            if (!cameraVisible) {
                pendingCameras.add(camera);
            } else {
                NaviBubble bubble = createBubble(position, camera);
                if (bubble != null) {
                    recordBubble(camera, bubble);
                }
            }
        }
    }

    @Override
    public void clearCamera() {
        
    }

    @Override
    public void handleCollide() {
        
    }

    /**
     * Removes each recorded marker from the map before clearing the lists; clearing first would
     * lose the ids and leave the markers on the map.
     */
    @Override
    public void onDestroy() {
        for (CameraBubbleEntry entry : bubbles) {
            removeBubbleById(entry.bubble.getId());
        }
        bubbles.clear();
        pendingCameras.clear();
    }

    /**
     * Matches with equals and removes every matching entry, whether drawn or pending. Removing
     * through the iterators avoids a ConcurrentModificationException during the scans.
     */
    @Override
    public void removeCamera(INaviCamera camera) {
        Iterator<CameraBubbleEntry> it = bubbles.iterator();
        while (it.hasNext()) {
            CameraBubbleEntry entry = it.next();
            if (entry.camera.equals(camera)) {
                removeBubbleById(entry.bubble.getId());
                it.remove();
            }
        }
        Iterator<INaviCamera> ic = pendingCameras.iterator();
        while (ic.hasNext()) {
            if (ic.next().equals(camera)) ic.remove();
        }
    }

    @Override
    public void setNavState(boolean value) {
        if (navigating != value) {
            navigating = value;
        }
    }

    @Override
    public void addExternalCollideMarker(BusinessMarker marker) {

    }

    @Override
    public void removeExternalCollideMarker(BusinessMarker marker) {

    }

    /**
     * Acts only on a change, so calling it again with the same value does not rebuild pending
     * cameras or touch the markers.
     */
    @Override
    public void setVisibleCamera(boolean visible) {
        if (cameraVisible != visible) {
            applyVisibility(visible);
            cameraVisible = visible;
        }
    }

    @Override
    public void toggleCameraDayNight(boolean value) {

    }

    /**
     * Returns null, drawing nothing, when the map, manager, loader or camera position is missing,
     * when the icon's recorded size has a zero width or height, or when the bitmap fails to load.
     */
    private NaviBubble createBubble(int position, INaviCamera camera) {
        if (map == null || bubbleManager == null) return null;
        if (camera == null || bitmapLoader == null) return null;
        LatLng cameraPosition = camera.getLatLng();
        if (cameraPosition == null) return null;

        // Bubble type 1 gets a side-dependent bubble icon on a background; any other type gets a
        // plain icon.
        boolean isTitle = camera.getBubbleType() == 1;
        int cameraSide = pickBubbleSide(position, camera);
        String cameraIcon = isTitle ? cameraBubbleFileName(camera, cameraSide) : cameraIconFileName(camera);

        float iconX = 0.5f;
        float iconY;
        int bubbleOffset;
        // The anchor places the image beside the point. With x = 0.97 the image sits mostly left
        // of the camera, and with x = 0.02 mostly right. Side bubbles get z-index 13, so they draw
        // above centered icons, which get 1.
        switch (cameraSide) {
            case 1:
                // 左边，相对右边的右边界
                iconX = 0.97f;
                iconY = 0.69f;
                bubbleOffset = 13;
                break;
            case 2:
                // 右边，相对右边的左边界
                iconX = 0.02f;
                iconY = 0.69f;
                bubbleOffset = 13;
                break;
            default:
                iconY = 0.5f;
                bubbleOffset = 1;
                break;
        }

        String cameraFile = "navi/" + cameraIcon;
        int[] wh = bitmapLoader.getBitmapWH(cameraFile);
        if (wh[0] == 0 || wh[1] == 0) return null;
        int cameraImgW = (int) (wh[0] * DisplayUtils.density);
        int cameraImgH = (int) (wh[1] * DisplayUtils.density);

        MarkerOptions2 markerOptions = new MarkerOptions2();
        markerOptions.position(cameraPosition);
        markerOptions.anchor(iconX, iconY);
        markerOptions.zIndex(bubbleOffset);
        markerOptions.clickable(false);

        Bitmap image;
        if (isTitle) {
            // The left-side bubble uses the right-pointing background; both other sides use the
            // default background.
            if (cameraSide == 1) {
                String bgIcon = "navi/camera_bubble_bg_right.webp";
                image = bitmapLoader.loadCombinedBitmap(bgIcon, cameraFile);
            } else {
                String bgIcon = "navi/camera_bubble_bg.webp";
                image = bitmapLoader.loadCombinedBitmap(bgIcon, cameraFile);
            }
        } else {
            image = bitmapLoader.loadAssetBitmap(cameraFile);
        }
        if (image == null) return null;
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(image));

        // The camera's bubble type is passed as the bubble's index.
        return bubbleManager.addBubble(camera.getBubbleType(), markerOptions);
    }

    @SuppressWarnings("deprecation")
    private void recordBubble(@NonNull INaviCamera camera, NaviBubble bubble) {
        CameraBubbleEntry entry = new CameraBubbleEntry();
        entry.camera = camera;
        entry.bubble = bubble;
        bubbles.add(entry);
    }

    /**
     * 选择气泡显示在左边还是右边:
     * 偶数组内第一个点气泡在左边, 奇数组内第一个点气泡在右边.
     *
     * @param cameraPosition 相机点位序号
     * @param camera         当前需要绘制的相机点位
     * @return 1 气泡显示在左边; 2 气泡显示在右边;
     * 0 无分左右
     */
    private int pickBubbleSide(int cameraPosition, INaviCamera camera) {
        // Example: group 4 at position 0 gives 1 (left) and at position 3 gives 2 (right). Group 3
        // at position 0 gives 2, and any later position gives 1. Every bubble type other than 0
        // gets a side.
        if (camera.getBubbleType() == 0) return 0;
        int group = camera.getGroupId();
        int index = cameraPosition;
        if (group % 2 == 0) {
            return index == 0 ? 1 : 2;
        } else {
            return index == 0 ? 2 : 1;
        }
    }

    /**
     * The side number becomes part of the file name. Example: type 3, speed 60, side 1 gives
     * "camera_speed_60_1.webp". Speed 62, or any speed of 0 or below, gives
     * "camera_speed_none_1.webp". Types 1 and 8 use one file for every side.
     */
    private String cameraBubbleFileName(INaviCamera naviCamera, int cameraBubbleSide) {
        String type;
        switch (naviCamera.getType()) {
            case 2:
            case 9:
            case 10:
            case 11:
            case 12: { //普通图标
                type = "camera_default_" + cameraBubbleSide + ".webp";
                break;
            }

            case 3:
            case 4: { //测速
                int speed = naviCamera.getSpeed();
                if (speed <= 0 || 0 != speed % 5) { // 未识别出限速
                    type = "camera_speed_none_" + cameraBubbleSide + ".webp";
                } else {
                    type = "camera_speed_" + naviCamera.getSpeed() + "_" + cameraBubbleSide + ".webp";
                }
                break;
            }
            case 6: {
                type = "camera_single_" + cameraBubbleSide + ".webp";
                break;
            }
            case 1: {//闯红灯
                type = "camera_red_light.webp";
                break;
            }
            case 5: {//公交车道
                type = "camera_bus_" + cameraBubbleSide + ".webp";
                break;
            }
            case 7: {//应急车道
                type = "camera_emergency_" + cameraBubbleSide + ".webp";
                break;
            }
            case 8: {
                type = "camera_none_motor_way.webp";
                break;
            }
            default: { //默认图标
                type = "camera_default_" + cameraBubbleSide + ".webp";
                break;
            }
        }
        return type;
    }

    /**
     * Only types 3 and 4 vary by speed. Example: speed 40 gives "camera_speed_icon_40.webp", while
     * speed 42 gives "camera_speed_icon_none.webp".
     */
    private String cameraIconFileName(INaviCamera camera) {
        String filename;
        switch (camera.getType()) {

            case 3:
            case 4: { //测速
                int speed = camera.getSpeed();
                if (speed <= 0 || 0 != speed % 5) {
                    filename = "camera_speed_icon_none.webp";
                } else {
                    filename = "camera_speed_icon_" + camera.getSpeed() + ".webp";
                }
                break;
            }
            default: {//默认图标
                filename = "camera_icon_default.webp";
                break;
            }
        }
        return filename;
    }

    private void removeBubbleById(long bubbleId) {
        if (bubbleManager != null) {
            bubbleManager.removeBubble(bubbleId);
        }
    }

    /**
     * Showing turns on the existing markers, draws every pending camera and then empties the
     * queue. Hiding only makes markers invisible; they stay recorded and on the map.
     */
    @SuppressWarnings("deprecation")
    private void applyVisibility(boolean visibility) {
        if (visibility) { //显示
            for (CameraBubbleEntry entry : bubbles) {
                entry.bubble.setVisible(true);
            }

            for (int position = 0; position < pendingCameras.size(); position++) {
                INaviCamera camera = pendingCameras.get(position);
                if (camera == null) continue;
                NaviBubble bubble = createBubble(position, camera);
                if (bubble != null) {
                    recordBubble(camera, bubble);
                }
            }

            pendingCameras.clear();
            
        } else { //隐藏
            for (CameraBubbleEntry entry : bubbles) {
                entry.bubble.setVisible(false);
            }

        }
    }

    /**
     * Pairs a camera with the bubble drawn for it, so removal can find the bubble id from the
     * camera.
     */
    @SuppressWarnings("deprecation")
    private static class CameraBubbleEntry {
        INaviCamera camera;
        NaviBubble bubble;
    }
}
