/*
 * Shows, updates and removes map bubbles that mark regulation reasons, driven by
 * RegulationsReasonEvent updates. updateReasonEvent sends update types 0 and 1 to showReasonIcon
 * and every other type to removal. Bubbles are keyed by their position string, icon types by an
 * event tag made of route id, reason id and position, and shownKeys records which tag-and-icon
 * pairs were already reported to TrafficRuleTracker. Bubble visibility is switched as a group by a
 * zoom listener for zoom 15 to 20, by onChanged, and after each show while hidden. destroy
 * unregisters the listener and clears the bubbles.
 */
package app.regulation;

import androidx.annotation.NonNull;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.core.base.OnMapScaleChangedListener;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.BubbleOptions;
import com.didi.map.outer.model.LatLng;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.core.overlay.reason.IRegulationReason;
import com.fenrano.navigation.engine.event.RegulationsReasonEvent;
import com.fenrano.navigation.jni.swig.NaviLatLng;
import com.fenrano.navigation.utils.HWLogWrapper;

import app.map.overlay.TrafficRuleTracker;
import app.screen.ScreenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @description: 限行原因显示icon回调处理类
 */
public class RegulationReasonDelegate implements IRegulationReason {

    /**
     * 所属canvas map
     */
    private final DidiMapExt map;
    /**
     * Holds the last event accepted by showReasonIcon; an equal event that follows is skipped.
     * clearReasonIcons and removeReasonIcon reset it to null so the same event can be shown again.
     */
    private RegulationsReasonEvent lastEvent;
    /**
     * bubble管理类
     */
    private final BubbleManager bubbleManager;
    /**
     * 缩放级别监听
     */
    private final OnMapScaleChangedListener scaleListener;
    /**
     * 导航上下文
     */
    private final INaviContext naviContext;

    private IRoute route;
    /**
     * bitmap loader
     */
    private final RegulationBitmapLoader bitmapLoader;

    /**
     * Records the state the zoom listener last applied, so setBubblesVisible runs only when the
     * in-range result flips. onChanged does not update this field.
     */
    private boolean bubblesVisible = true;

    /**
     * Holds one bubble per position, keyed by LatLng.toString. A later event at the same point
     * reuses and updates that bubble.
     */
    private final HashMap<String, Bubble> bubbles = new HashMap<>();
    /**
     * Stores the last icon type shown for each event tag. An event with the same tag and icon type
     * returns early.
     */
    private final HashMap<String, Integer> iconTypes = new HashMap<>();
    /**
     * Holds event tag plus icon type keys that have already been sent to trackTrafficRuleSwitch. A
     * removal event deletes the key, but clearReasonIcons does not.
     */
    private final List<String> shownKeys = new ArrayList<>();
    // 是否隐藏
    private boolean hidden = false;

    public RegulationReasonDelegate(@NonNull DidiMapExt mapExt, INaviContext context) {
        map = mapExt;
        naviContext = context;
        bubbleManager = mapExt.getBubbleManager();
        bitmapLoader = new RegulationBitmapLoader(HWContextProvider.getContext());
        // This is the same name string passed as loaderName to every RegulationReasonBitmapOpt
        // created in showReasonIcon.
        bubbleManager.registerBitmapLoader("RegulationReasonBitmapLoader", bitmapLoader);
        if (context != null) {
            // Starts hidden when ScreenHelper reports enabled for the app context. With a null
            // context, the delegate starts shown.
            hidden = ScreenHelper.INSTANCE.isEnabled(context.getAndroidContext());
        }
        scaleListener = new OnMapScaleChangedListener() {

            @Override
            public void onScaleChanged(ScaleChangedType scaleChangedType) {
                // While hidden, zoom changes are ignored and bubblesVisible keeps its previous
                // value.
                if (hidden) { //隐藏
                    return;
                }

                if (scaleChangedType == ScaleChangedType.SCALE_CHANGED) {
                    boolean isInRange = isZoomInRange();
                    if (isInRange != bubblesVisible) {
                        setBubblesVisible(isInRange);
                        bubblesVisible = isInRange;
                    }
                }
            }
        };
        mapExt.addScaleChangedListener(scaleListener);
    }

    /**
     * 构造eventTag
     */
    private String buildEventTag(RegulationsReasonEvent event) {
        // Example: route id 12 and reason id 3 give "12_3_" followed by the position's LatLng
        // string. A missing route or route id contributes 0, so tags built before updateRoute
        // carry 0.
        if (event == null) {
            return "";
        }
        StringBuilder tag = new StringBuilder();
        long routeId = 0L;
        if (route != null && route.getRouteId() != null) {
            routeId = route.getRouteId();
        }
        tag.append(routeId);
        tag.append("_");
        tag.append(event.getReasonId());
        tag.append("_");
        NaviLatLng pos = event.getTargetPos();
        if (pos != null) {
            tag.append(new LatLng(pos.getLat(), pos.getLng()).toString());
        }
        return tag.toString();
    }

    /**
     * The range 15 to 20 is inclusive. A missing map or camera position counts as out of range.
     */
    private boolean isZoomInRange() {
        if (map != null && map.getCameraPosition() != null) {
            float zoom = map.getCameraPosition().zoom;
            return zoom >= 15 && zoom <= 20;
        }
        return false;
    }

    /**
     * Applies the flag to every stored bubble, skipping null entries. Collision handling then runs
     * once so that overlaps are resolved again after the change.
     */
    private void setBubblesVisible(boolean visible) {
        Iterator<Map.Entry<String, Bubble>> it = bubbles.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Bubble> entry = it.next();
            Bubble b = entry.getValue();
            if (b == null) {
                continue;
            }
            b.setVisible(visible);
        }
        bubbleManager.handleBubbleCollision();
    }

    private void showReasonIcon(RegulationsReasonEvent event) {
        if (event == null || event.getTargetPos() == null) {
            HWLogWrapper.logDebug("RegulationsReasonDelegate", "showReasonIcon return event = " + event);
            return;
        }
        if (event.equals(lastEvent)) {
            HWLogWrapper.logDebug("RegulationsReasonDelegate", "showReasonIcon return event = " + event);
            return;
        }
        // lastEvent is set before the icon-type check below, so an event that returns early there
        // still blocks an equal event that follows.
        lastEvent = event;
        String eventTag = buildEventTag(event);
        // lng
        NaviLatLng pos = event.getTargetPos();
        LatLng latLng = new LatLng(pos.getLat(), pos.getLng());
        String posTag = latLng.toString();

        int iconType = event.getIconType();
        String shownKey = eventTag + iconType;
        Integer tagType = iconTypes.get(eventTag);
        HWLogWrapper.logDebug("RegulationsReasonDelegate", "showReasonIcon eventTag = " + eventTag + "  iconType = " + iconType);
        // If the same tag already shows this icon type, nothing is redrawn and the tracking below
        // is skipped.
        if (tagType != null && iconType == tagType) {
            return;
        }
        BubbleOptions options = new BubbleOptions(latLng);
        options.avoidAnnocation(true);
        options.setGeoAngle(true);
        options.setNoDistanceScale(true);
        options.rotateAngle(event.getIconAngle());

        Bubble arrow;
        boolean arrowExist = false;

        // A bubble already at this exact position string is reused and updated in place rather
        // than added a second time.
        if (bubbles.get(posTag) != null) {
            arrow = bubbles.get(posTag);
            arrowExist = true;
        } else {
            arrow = new Bubble(options);
        }

        arrow.position(latLng);

        int zIndex = 13;
        arrow.setzIndex(zIndex);

        // Icon type 1 gets the suffix "ic" and every other type gets "bl", giving the key passed
        // to setShowInfo for this position.
        String key = (iconType == 1 ? (posTag + "ic") : (posTag + "bl"));
        arrow.setType(4);
        arrow.setCollisionType(57662);
        arrow.setPriority(100);
        arrow.setAngle(event.getIconAngle());
        arrow.setGeoAngle(true);
        arrow.setForceLoad(true);
        arrow.setShowInfo(key);

        int iconTagType = event.getRegulationsType();
        Bubble.OverlayRect parentRect = new Bubble.OverlayRect(arrow.getId());
        parentRect.anchorX = 0.5f;
        parentRect.anchorY = 0.5f;

        // 大图使用 5~8 号资源
        int reasonType;
        // Icon type 2 uses the loader's full size and every other type uses the 70% size. Example:
        // regulations type 3 with icon type 2 gives reason type 7, which the loader reads at
        // fileNames index 6, the large type-3 asset.
        if (iconType == 2) {
            parentRect.width = bitmapLoader.width;
            parentRect.height = bitmapLoader.height;
            reasonType = iconTagType + 4;
        } else {
            parentRect.width = bitmapLoader.scaledWidth;
            parentRect.height = bitmapLoader.scaledHeight;
            reasonType = iconTagType;
        }

        parentRect.resourcePaths = new RegulationReasonBitmapOpt(arrow.getId(), "RegulationReasonBitmapLoader", reasonType);

        // Clearing first keeps a reused bubble down to a single overlay rect.
        arrow.clearOverlayRect();
        arrow.addOverlayRect(parentRect);

        if (bubbleManager != null) {
            if (arrowExist) {
                bubbleManager.updateBubble(arrow);
                HWLogWrapper.logDebug("RegulationsReasonDelegate", "updateBubble success  event = " + event);
            } else {
                bubbleManager.addBubble(arrow);
                HWLogWrapper.logDebug("RegulationsReasonDelegate", "addBubble success  event = " + event);
            }
            // Both maps are written only after the add or update. Collision handling is then rerun
            // so that the new or moved bubble is placed.
            bubbles.put(posTag, arrow);
            iconTypes.put(eventTag, iconType);
            bubbleManager.handleBubbleCollision();

            // Tracking fires once per tag and icon type until a removal event deletes the key.
            if (!shownKeys.contains(shownKey)) {
                String codeText = event.getLinks();
                String naviType = getNaviMode();
                TrafficRuleTracker.trackTrafficRuleSwitch(route, naviType, iconTagType, latLng, codeText);
                shownKeys.add(shownKey);
            }
        }

    }

    @Override
    public void clearReasonIcons() {
        // Iterator.remove allows deletion during the loop. A bubble whose removal throws stays in
        // the map, so a later call tries it again.
        Iterator<Map.Entry<String, Bubble>> it = bubbles.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Bubble> entry = it.next();
            Bubble b = entry.getValue();
            if (b == null) {
                continue;
            }
            try {
                bubbleManager.removeBubble(b.getId());
                it.remove();
                HWLogWrapper.logDebug("RegulationsReasonDelegate", "clearReasonIcons bubble = " + b);
            } catch (Throwable e) {
                // 删除失败时忽略
            }
        }
        // Resetting these lets every later event show its icon again. shownKeys is left alone, so
        // tracking is not repeated for keys already reported.
        iconTypes.clear();
        lastEvent = null;
    }

    @Override
    public void destroy() {
        if (map != null) {
            map.removeScaleChangedListener(scaleListener);
        }
        // Bubbles are cleared only if the map holds any; iconTypes and lastEvent are left alone
        // when it is empty.
        if (bubbles.size() > 0) {
            clearReasonIcons();
        }
    }

    @Override
    public void onChanged(boolean dayNightChange, boolean hide) {
        // Acts only when hide differs from the current state; dayNightChange is not read.
        if (this.hidden == hide) {
            return;
        }
        this.hidden = hide;
        // Unhiding makes every bubble visible whatever the current zoom, and bubblesVisible is not
        // updated to match.
        setBubblesVisible(!hide);
    }

    @Override
    public void removeReasonIcon(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // The lookup uses the same LatLng.toString key as showReasonIcon, so the position must
        // match it exactly.
        String posTag = latLng.toString();
        Bubble bubble = bubbles.get(posTag);
        if (bubble == null) {
            return;
        }
        HWLogWrapper.logDebug("RegulationsReasonDelegate", "removeReasonIcon latLng == " + latLng);
        bubbleManager.removeBubble(bubble.getId());
        bubbles.remove(posTag);
        // Resetting lastEvent lets the same event show the icon again. The iconTypes entry is
        // removed by updateReasonEvent, not here.
        lastEvent = null;
    }

    @Override
    public void updateReasonEvent(RegulationsReasonEvent event) {
        if (event == null || event.getTargetPos() == null) {
            HWLogWrapper.logDebug("RegulationsReasonDelegate", "updateEvent return event == null");
            return;
        }

        int updateType = event.getUpdateType();
        if (updateType == 0 || updateType == 1) {
            showReasonIcon(event);
            // Re-applies the hidden state to all bubbles, including one just added or updated.
            if (hidden) {
                setBubblesVisible(false);
            }
        } else {
            NaviLatLng pos = event.getTargetPos();
            LatLng latLng = new LatLng(pos.getLat(), pos.getLng());
            removeReasonIcon(latLng);
            String eventTag = buildEventTag(event);
            iconTypes.remove(eventTag);

            TrafficRuleTracker.trackTrafficRuleIcon(route, getNaviMode(), latLng);
            // Deleting the key lets trackTrafficRuleSwitch fire again if an icon returns for the
            // same tag and icon type.
            String shownKey = eventTag + event.getIconType();
            shownKeys.remove(shownKey);
        }
    }

    private String getNaviMode() {
        // True only when the context, its navi option and full nav mode are all present, giving
        // "fullscreen"; any other case gives "light".
        boolean isRiding = naviContext != null && naviContext.getNaviOption() != null && naviContext.getNaviOption().isFullNavMode();
        return isRiding ? "fullscreen" : "light";
    }

    @Override
    public void toggleDayNight(boolean dayNight) {

    }

    @Override
    public void updateRoute(IRoute r) {
        // Affects only tags built afterwards. Keys already in iconTypes and shownKeys keep the
        // route id that was in effect when they were built.
        route = r;
    }
}
