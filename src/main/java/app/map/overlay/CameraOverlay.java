/*
 * Shows navigation cameras as bubbles on the map through its bubble manager. addCamera registers
 * the bitmap loader once, then handles each non-null camera in one of two ways: while the overlay
 * is hidden it queues the camera in pendingCameras, otherwise it builds a bubble and records the
 * camera and bubble as a pair in entries. setVisibleCamera flips the visibility of recorded
 * bubbles, and when showing it also builds the queued cameras. removeCamera drops a camera from
 * both lists, and onDestroy removes every recorded bubble, unregisters the loader and empties both
 * lists.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.hawaii.basic.HWContextProvider;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.Bubble.OverlayRect;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.o_2;
import com.didi.map.outer.model.q_2;
import com.fenrano.navigation.core.overlay.ICameraDisplay;
import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.fenrano.navigation.utils.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bubbleimage.BubbleBitmapResource;
import bubbleimage.CameraBitmapLoader;

public class CameraOverlay implements ICameraDisplay {
    /**
     * Pairs a camera with its bubble, so removeEntry can find the bubble id by camera equality.
     */
    private static class CameraEntry {
        INaviCamera camera;
        Bubble bubble;
    }

    private final DidiMap map;

    /**
     * Registered under the name "CameraBitmapLoader", which buildCameraResource also writes into
     * each resource, so the two strings must stay equal.
     */
    private CameraBitmapLoader bitmapLoader;

    private final List<CameraEntry> entries = new ArrayList<>();

    /**
     * Holds cameras added while hidden. Each camera's position in this queue, not in its original
     * list, later becomes the index that computeStyle sees.
     */
    private final List<INaviCamera> pendingCameras = new ArrayList<>();

    /**
     * Starts true, so cameras from the first addCamera are drawn at once.
     */
    private boolean visible = true;
    private boolean navActive;
    /**
     * Guards registration so it happens once per register/unregister cycle. It is set even when
     * the map or manager is null, so a failed registration is not retried.
     */
    private boolean loaderRegistered = false;

    @Override
    public void setNavState(boolean isInNav) {
        if(navActive != isInNav) {
            navActive = isInNav;
        }
    }

    @Override
    public void addCamera(List<INaviCamera> list) {
        // A null or empty list returns before the loader is registered.
        if(list == null || list.size()<=0) {
            return;
        }

        if(bitmapLoader == null) {
            return;
        }

        // Registration comes before any bubble is built, so the loader name in each resource is
        // known to the manager when the bubble is added.
        registerLoader();

        // The list index is passed on because computeStyle treats index 0 differently from every
        // later camera in the same call.
        for (int i=0; i < list.size(); i++) {
            INaviCamera camera = list.get(i);
            if(camera == null) {
                continue;
            }

            // A hidden overlay only queues the camera; setBubblesVisible(true) builds it later.
            if(!visible) {
                pendingCameras.add(camera);
                continue;
            }

            Bubble bubble = createCameraBubble(i, camera);
            if(bubble != null) {
                addEntry(camera, bubble);
            }
        }
    }

    @Override
    public void removeCamera(INaviCamera camera) {
        removeEntry(camera);
    }

    @Override
    public void clearCamera() {
    }

    @Override
    public void setVisibleCamera(boolean isvisible) {
        // setBubblesVisible runs only on a real change, so repeated calls with the same value do
        // nothing.
        if(visible != isvisible) {
            setBubblesVisible(isvisible);
            visible = isvisible;
        }
    }

    @Override
    public void handleCollide() {
    }

    @Override
    public void addExternalCollideMarker(o_2 marker) {
    }

    @Override
    public void removeExternalCollideMarker(o_2 marker) {
    }

    @Override
    public void toggleCameraDayNight(boolean isNight) {
    }

    @Override
    public void onDestroy() {
        // The bubble in each entry is non-null, because addEntry is only called after a null
        // check.
        for (CameraEntry entry : entries) {
            removeBubble(entry.bubble.getId());
        }

        entries.clear();
        unregisterLoader();

        pendingCameras.clear();
    }

    public CameraOverlay(DidiMap map) {
        this.map = map;

        this.bitmapLoader = new CameraBitmapLoader(HWContextProvider.getContext());
    }

    private void registerLoader() {
        if (!loaderRegistered) {
            // The map must be a DidiMapExt or null; any other type throws ClassCastException here.
            DidiMapExt mapExt = (DidiMapExt) getMap();
            if (mapExt != null && getBubbleManager() != null) {
                getBubbleManager().registerBitmapLoader("CameraBitmapLoader", bitmapLoader);
            }

            loaderRegistered = true;
        }
    }

    /**
     * Returns null without touching the manager when the loader, manager or location is missing,
     * or when the icon size is zero. Otherwise it adds the built bubble to the manager before
     * returning it.
     */
    private Bubble createCameraBubble(int index, INaviCamera camera) {
        BubbleManager bm = getBubbleManager();
        if (bitmapLoader == null || bm == null) {
            return null;
        }

        LatLng loc = camera.getLatLng();
        if (loc == null) {
            return null;
        }


        int style = computeStyle(index, camera);

        String icon;
        // Bubble type 1 gets a styled image name that carries the side; any other type gets a
        // plain icon name.
        if (camera.getBubbleType() == 1) {
            icon = cameraBitmapName(camera, style);
        } else {
            icon = cameraIconName(camera);
        }

        // These defaults are overwritten by every branch of the switch. anchorY stays 0.69 only
        // for styles 1 and 2.
        float anchorx = 0.5f;
        float anchory = 0.69f;
        int zIndex = 1;
        // Style 1 puts the map point near the image's right edge (anchorX 0.97) and style 2 near
        // its left edge (0.02), both at zIndex 13. Style 0, and any other value, centres the image
        // on both axes at zIndex 1.
        switch (style) {
            case 1: //右
                anchorx = 0.97f;
                zIndex = 13;
                break;
            case 2: //左
                anchorx = 0.02f;
                zIndex = 13;
                break;
            case 0: //居中
            default:
                anchorx = 0.5f;
                anchory = 0.5f;
                zIndex = 1;
                break;
        }

        // A zero width or height from the loader aborts with no bubble created.
        int[] whs = bitmapLoader.getBitmapWH("navi/" + icon);
        if (whs[0] == 0 || whs[1] == 0) {
            return null;
        }


        // Pixel sizes are divided by e_2.a and truncated to int before they go into the rect.
        int width = (int)(whs[0] / e_2.a);
        int height = (int)(whs[1] / e_2.a);

        // Converts the camera's common-model LatLng into the outer-model LatLng that the bubble
        // options take.
        com.didi.map.outer.model.LatLng lng = new com.didi.map.outer.model.LatLng(loc.latitude, loc.longitude);
        q_2 options = new q_2(lng);
        Bubble bubble = new Bubble(options);
        bubble.position(lng);
        bubble.setzIndex(zIndex);
        // Any non-zero bubble type maps to bubble type 4, and 0 maps to 2. The collision type is
        // then derived from that value.
        bubble.setType(camera.getBubbleType() != 0 ? 4 : 2);
        bubble.setCollisionType(BubbleManager.getCollisionType(bubble.getType()));
        bubble.setPriority(4);


        OverlayRect rect = new OverlayRect(bubble.getId());
        rect.anchorX = anchorx;
        rect.anchorY = anchory;
        rect.width = width;
        rect.height = height;

        // set resource path
        BubbleBitmapResource bitmapResource = buildCameraResource(bubble.getId(), rect, camera.getBubbleType(), style, "navi/" + icon);
        // The resource lists the image paths the registered loader draws for this rect, keyed by
        // the same bubble id.
        rect.resourcePaths = bitmapResource;

        bubble.addOverlayRect(rect);

        addBubble(bubble);

        return bubble;
    }

    /**
     * Bubble type 0 is always style 0. For other types, an even groupId gives index 0 style 1 and
     * every later index style 2, and an odd groupId swaps them. For example, groupId 4 with index
     * 0 gives 1, and groupId 3 with index 0 gives 2. A negative odd id such as -3 gives -3 % 2 ==
     * -1, so it counts as odd.
     */
    private int computeStyle(int index, INaviCamera camera) {
        if(camera.getBubbleType() != 0) {
            if(camera.getGroupId() % 2 == 0) {
                if(index==0) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                if(index==0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }

        return 0;
    }

    /**
     * Styles other than 1 and 2 are forced to 1. Types 1 and 8 use fixed names with no style
     * suffix. For example, type 3 with speed 60 and style 2 gives "camera_speed_60_2.webp", while
     * speed 62 or 0 gives "camera_speed_none_2.webp".
     */
    private String cameraBitmapName(INaviCamera camera, int style) {
        String imageName;
        int type = camera.getType();

        if(style != 1 && style != 2) {
            style = 1;
        }

        switch (type) {
            case 2:
                imageName = "camera_default_" + style + ".webp";
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                imageName = "camera_default_" + style + ".webp";
                break;
            case 6:
                imageName = "camera_single_" + style + ".webp";
                break;
            case 7:
                imageName = "camera_emergency_" + style + ".webp";
                break;
            case 5:
                imageName = "camera_bus_" + style + ".webp";
                break;
            case 3:
            case 4:
                int speed = camera.getSpeed();
                if (speed > 0 && speed % 5 == 0) {
                    imageName = "camera_speed_" + camera.getSpeed() + "_" + style+".webp";
                } else {
                    imageName = "camera_speed_none_"+style+".webp";
                }
                break;
            case 1:
                imageName = "camera_red_light.webp";
                break;
            case 8:
                imageName = "camera_none_motor_way.webp";
                break;
            default:
                imageName = "camera_default_" + style + ".webp";
                break;
        }

        return imageName;
    }

    /**
     * Only types 3 and 4 change the default name. Speed 40 gives "camera_speed_icon_40.webp", and
     * a speed that is not a positive multiple of 5 gives the "none" icon.
     */
    private String cameraIconName(INaviCamera camera) {
        String name = "camera_icon_default.webp";

        int type = camera.getType();
        switch (type) {
            case 3:
            case 4:
                int speed = camera.getSpeed();
                if(speed>0 && speed % 5 ==0) {
                    name = "camera_speed_icon_" + camera.getSpeed() + ".webp";
                }else {
                    name = "camera_speed_icon_none.webp";
                }
                break;
        }

        return name;
    }

    private void addEntry(@NonNull final INaviCamera camera, Bubble bubble) {
        CameraEntry entry = new CameraEntry();
        entry.camera = camera;
        entry.bubble = bubble;
        entries.add(entry);
    }

    /**
     * Bubble type 0 uses count 1 with the image alone. Other types use count 2 with a background
     * first, then the image: the right background for style 1 and the plain one for style 2.
     * computeStyle never returns 0 for a non-zero bubble type, so createCameraBubble never reaches
     * the empty style-0 branch.
     */
    private BubbleBitmapResource buildCameraResource(long bubbleID, OverlayRect rect, int bubbleType, int style, String image) {
        BubbleBitmapResource bitmapResource;
        List<String> bitmaps = new ArrayList<>();
        if(bubbleType == 0) {
            bitmapResource = new BubbleBitmapResource(bubbleID, "CameraBitmapLoader", 1);
            bitmaps.add(image);
        } else {
            bitmapResource = new BubbleBitmapResource(bubbleID, "CameraBitmapLoader", 2);

            switch (style) {
                case 1: //右
                    bitmaps.add("navi/camera_bubble_bg_right.webp");
                    bitmaps.add(image);
                    break;
                case 2: //左
                    bitmaps.add("navi/camera_bubble_bg.webp");
                    bitmaps.add(image);
                    break;
                case 0: //居中
                    break;
            }
        }

        bitmapResource.setFileNams(bitmaps);
        return bitmapResource;
    }

    /**
     * With no manager the bubble is not added, but createCameraBubble still returns it and it is
     * still recorded.
     */
    private void addBubble(Bubble bubble) {
        BubbleManager bm = getBubbleManager();
        if (bm != null) {
            bm.addBubble(bubble);
        }
    }

    /**
     * Every matching entry is removed, duplicates included. Iterator.remove avoids a
     * ConcurrentModificationException during the loop.
     */
    private void removeEntry(@NonNull final INaviCamera camera) {
        for (Iterator<CameraEntry> iterator = entries.iterator(); iterator.hasNext(); ) {
            CameraEntry entry = iterator.next();
            if (entry.camera.equals(camera)) {
                removeBubble(entry.bubble.getId());
                iterator.remove();
            }
        }

        // Queued copies are dropped too, so a removed camera is not built on the next show.
        for (Iterator<INaviCamera> iterator = pendingCameras.iterator(); iterator.hasNext(); ) {
            INaviCamera c = iterator.next();
            if (c.equals(camera)) {
                iterator.remove();
            }
        }

    }

    private void removeBubble(long bubbleId) {
        BubbleManager bm = getBubbleManager();
        if (bm != null) {
            bm.removeBubble(bubbleId);
        }
    }

    /**
     * Showing sets each recorded bubble visible, then builds every queued camera and empties the
     * queue. Hiding only clears the flag; the bubbles stay in the manager.
     */
    private void setBubblesVisible(boolean visible) {
        if (visible) {
            for (CameraEntry entry : entries) {
                entry.bubble.setVisible(true);
            }

            for (int i=0; i<pendingCameras.size(); i++) {
                INaviCamera c = pendingCameras.get(i);
                if (c == null) {
                    continue;
                }

                Bubble bubble = createCameraBubble(i, c);
                if (bubble != null) {
                    addEntry(c, bubble);
                }
            }

            pendingCameras.clear();
        } else {
            for (CameraEntry entry : entries) {
                entry.bubble.setVisible(false);
            }
        }
    }

    /**
     * Mirrors registerLoader: the flag is cleared even when the manager could not be reached.
     */
    private void unregisterLoader() {
        if (loaderRegistered) {
            DidiMapExt mapExt = (DidiMapExt) getMap();
            if (mapExt != null && getBubbleManager() != null) {
                getBubbleManager().unregisterBitmapLoader("CameraBitmapLoader");
            }

            loaderRegistered = false;
        }
    }

    /**
     * Returns null when the map is null; callers check for this before using the result.
     */
    private BubbleManager getBubbleManager() {
        DidiMapExt mapExt = (DidiMapExt) getMap();
        return mapExt != null ? mapExt.h0() : null;
    }

    private DidiMap getMap() {
        return map;
    }
}
