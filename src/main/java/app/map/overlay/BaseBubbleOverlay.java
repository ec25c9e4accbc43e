/*
 * Maintains map bubbles for a set of IEventData events; subclasses supply the bitmap loader,
 * bubble type, collision settings, z-index and overlay rectangles. createBubble turns each added
 * event into a Bubble. It projects the event position to the screen to pick a scene, either a
 * quadrant or 4 for traffic icons, hands the bubble to the map's BubbleManager and records it in
 * bubbleEntries with its event. While the overlay is disabled, added events wait in pendingEvents
 * and become bubbles when it is enabled again. Refreshes and night-mode changes rebuild a bubble's
 * settings in place through updateBubble, and clearAll removes every bubble and unregisters the
 * loader.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.BusinessMarker;
import com.didi.map.outer.model.TimeProvider;
import com.fenrano.navigation.mvp.IEventData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import map.listener.MarkerFilter;

public abstract class BaseBubbleOverlay {

    /**
     * Subclasses can read this when building overlay rectangles; updateBubble also writes it into
     * the show-info string as "night" or "light".
     */
    protected boolean nightMode = false;
    /**
     * Holds one entry per bubble created on the map; an event can appear in several entries
     * because adds while enabled are not de-duplicated.
     */
    private final List<BubbleEntry> bubbleEntries = new ArrayList<>();
    /**
     * Events added while disabled, kept free of duplicates by equals and turned into bubbles by
     * showBubbles(true).
     */
    private final List<IEventData> pendingEvents = new ArrayList<>();
    /**
     * Latest listener given to setClickListener; bubbles created from pending events read it at
     * click time, so later changes reach them too.
     */
    private MarkerFilter clickListener;
    private boolean enabled = true;
    private final boolean autoRefresh;
    private final DidiMap map;
    /**
     * Every updateBubble call increments this, and the value is used both in the show-info string
     * and as the overlay rect key, so each update carries a new key.
     */
    private long bubbleSeq = 10;
    /**
     * Set after the first registration attempt even when no bubble manager was available, so
     * registration is tried once until unregisterLoader resets it.
     */
    private boolean loaderRegistered = false;

    /**
     * The map must be a DidiMapExt, since the bubble manager is obtained by casting it.
     */
    public BaseBubbleOverlay(DidiMap map, boolean autoRefresh) {
        this.map = map;
        this.autoRefresh = autoRefresh;
    }

    /**
     * Key used both to register and to unregister the bitmap loader with the bubble manager.
     */
    protected abstract String getLoaderKey();

    protected abstract BaseBubbleBitmapLoader getBitmapLoader();

    /**
     * 碰撞优先级
     */
    protected abstract int getPriority();

    /**
     * 气泡类型
     */
    protected abstract int getBubbleType(IEventData.MarkerType type);

    /**
     * 碰撞类型
     */
    protected abstract int getCollisionType();

    /**
     * Z-index for quadrant bubbles only; traffic-icon bubbles get 1 instead.
     */
    protected abstract int getZIndex();

    /**
     * Null events and subclasses without a loader are ignored; bubbles added here get a click
     * handler that calls nothing, because no listener is passed.
     */
    public void addEvent(IEventData event) {
        if (event == null || getBitmapLoader() == null) {
            return;
        }
        addEventWithListener(event, null);
    }

    public void removeEvent(IEventData event) {
        removeEntries(event);
    }

    /**
     * Bubbles are removed from the map before their entries are dropped, so none stay drawn
     * without a record here.
     */
    public void clearAll() {
        for (BubbleEntry entry : bubbleEntries) {
            removeBubble(entry.bubble.getId());
        }
        bubbleEntries.clear();
        // After unregistering, the next add registers the loader again.
        unregisterLoader();
        pendingEvents.clear();
    }

    /**
     * Every entry whose event equals the given one is rebuilt, duplicates included.
     */
    public void refreshEvent(IEventData event) {
        if (event == null || getBitmapLoader() == null) {
            return;
        }
        for (BubbleEntry entry : bubbleEntries) {
            if (entry == null) {
                continue;
            }
            if (entry.event != null && entry.event.equals(event)) {
                if (entry.bubble != null) {
                    updateBubble(entry.bubble, event);
                }
            }
        }
    }

    /**
     * showBubbles runs only when the value really changes, so repeated calls with the same value
     * don't re-create pending bubbles.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            showBubbles(enabled);
            this.enabled = enabled;
        }
    }

    public void setNightMode(boolean nightMode) {
        if (this.nightMode == nightMode) {
            return;
        }
        this.nightMode = nightMode;
        // Without auto refresh the new mode is only stored, and existing bubbles keep their old
        // look until refreshEvent updates them.
        if (!autoRefresh) {
            return;
        }
        for (BubbleEntry entry : bubbleEntries) {
            if (entry == null) {
                continue;
            }
            if (entry.event != null) {
                if (entry.bubble != null) {
                    updateBubble(entry.bubble, entry.event);
                }
            }
        }
    }

    /**
     * Stores the listener for future pending bubbles and replaces the click handler on each bubble
     * whose event matches; the handler always returns false.
     */
    public void setClickListener(IEventData event, final MarkerFilter listener) {
        this.clickListener = listener;
        for (BubbleEntry entry : bubbleEntries) {
            if (entry == null) {
                continue;
            }
            if (entry.event != null && entry.event.equals(event)) {
                if (entry.bubble != null) {
                    entry.bubble.setOnClickListener(new DidiMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(BusinessMarker businessMarker) {
                            listener.accept(null);
                            return false;
                        }
                    });
                }
            }
        }
    }


    /**
     * On show, existing bubbles become visible and pending events are created in order; a pending
     * event whose bubble can't be created is lost when the list is cleared. On hide, bubbles are
     * only made invisible and stay with the manager.
     */
    private void showBubbles(boolean isShow) {
        if (isShow) {
            for (BubbleEntry entry : bubbleEntries) {
                if (entry == null) {
                    continue;
                }
                if (entry.bubble != null) {
                    entry.bubble.setVisible(true);
                }
            }
            for (IEventData event : pendingEvents) {
                if (event == null) {
                    continue;
                }
                Bubble bubble = createBubble(event);
                if (bubble == null) {
                    continue;
                }
                // Reads the field when clicked rather than capturing it now.
                bubble.setOnClickListener(new DidiMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(BusinessMarker businessMarker) {
                        if (clickListener != null) {
                            clickListener.accept(null);
                        }
                        return false;
                    }
                });
                addEntry(event, bubble);
            }
            pendingEvents.clear();
        } else {
            for (BubbleEntry entry : bubbleEntries) {
                if (entry == null) {
                    continue;
                }
                if (entry.bubble != null) {
                    entry.bubble.setVisible(false);
                }
            }
        }
    }

    private DidiMap getMap() {
        return map;
    }

    private void refreshBubble(Bubble bubble) {
        BubbleManager bubbleManager = getBubbleManager();
        if (bubbleManager != null) {
            bubbleManager.updateBubble(bubble);
        }
    }

    private void registerLoader() {
        if (!loaderRegistered) {
            DidiMapExt didiMapExt = (DidiMapExt) getMap();
            if (didiMapExt != null && getBubbleManager() != null) {
                getBubbleManager().registerBitmapLoader(getLoaderKey(), getBitmapLoader());
            }
            loaderRegistered = true;
        }
    }

    private void addEntry(@NonNull IEventData event, Bubble bubble) {
        BubbleEntry entry = new BubbleEntry();
        entry.event = event;
        entry.bubble = bubble;
        bubbleEntries.add(entry);
    }

    private void addBubble(Bubble bubble) {
        BubbleManager bubbleManager = getBubbleManager();
        if (bubbleManager != null) {
            bubbleManager.addBubble(bubble);
        }
    }

    private static class BubbleEntry {
        IEventData event;
        Bubble bubble;
    }

    /**
     * Returns null, adding nothing, when the event, loader, bubble manager or projected point is
     * missing; otherwise the bubble is added to the manager before it is returned.
     */
    private Bubble createBubble(IEventData event) {
        if (event == null) {
            return null;
        }
        BubbleManager bubbleManager = getBubbleManager();
        if (getBitmapLoader() == null || bubbleManager == null) {
            return null;
        }
        LatLng latlng = event.getEventPos();
        GeoPoint geoPoint = MapUtil.getGeoPointFromLatLng(latlng != null ? new com.didi.map.outer.model.LatLng(latlng.latitude, latlng.longitude) : null);
        if (geoPoint == null) {
            return null;
        }
        int scene = computeQuadrant(event, geoPoint);
        // Quadrant scenes 0 to 3 use the subclass z-index; scene 4, used for traffic icons, gets
        // 1.
        int zIndex = scene == 0 || scene == 1 || scene == 2 || scene == 3 ? getZIndex() : 1;
        com.didi.map.outer.model.LatLng position = new com.didi.map.outer.model.LatLng(event.getEventPos().latitude, event.getEventPos().longitude);
        TimeProvider timeProvider = new TimeProvider(position);
        Bubble bubble = new Bubble(timeProvider);
        bubble.position(position);
        bubble.setzIndex(zIndex);
        bubble.setType(getBubbleType(event.getMarkerType()));
        bubble.setCollisionType(getCollisionType());
        bubble.setPriority(getPriority());
        // The key is the current bubbleSeq without incrementing it, so a new bubble shares the key
        // of the last update.
        addOverlayRects(bubble, scene, event, bubbleSeq + "");
        addBubble(bubble);
        return bubble;
    }

    /**
     * Example: on a 1080 by 1920 map the centre is (540, 960); a point at (300, 1200) is left and
     * has y above 960, giving 2, while (700, 400) gives 1. Points exactly on a centre line count
     * as right and not lower.
     */
    private int computeQuadrant(IEventData event, GeoPoint geoPoint) {
        // Traffic icons skip screen projection and always take scene 4.
        if (event.getMarkerType() == IEventData.MarkerType.TRAFFIC_ICON) {
            return 4;
        }
        DoublePoint doublePoint = map.toScreentLocation(geoPoint);
        int center_x = map.getWidth() / 2;
        int center_y = map.getHeight() / 2;
        boolean leftHalf = doublePoint.x < center_x;
        boolean lowerHalf = doublePoint.y > center_y;
        if (leftHalf) {
            if (lowerHalf) {
                return 2;
            } else {
                return 3;
            }
        } else {
            if (lowerHalf) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Keeps the bubble's id and click handler and resets position, type, collision, priority and
     * rects. It returns early without redrawing if the loader, manager or projected point is
     * missing, though bubbleSeq may already have advanced.
     */
    private void updateBubble(Bubble bubble, IEventData event) {
        BubbleManager bubbleManager = getBubbleManager();
        if (getBitmapLoader() == null || bubbleManager == null) {
            return;
        }
        ++bubbleSeq;
        LatLng latlng = event.getEventPos();
        GeoPoint geoPoint = MapUtil.getGeoPointFromLatLng(latlng != null ? new com.didi.map.outer.model.LatLng(latlng.latitude, latlng.longitude) : null);
        if (geoPoint == null) {
            return;
        }
        int scene = computeQuadrant(event, geoPoint);
        bubble.position(new com.didi.map.outer.model.LatLng(event.getEventPos().latitude, event.getEventPos().longitude));
        bubble.setType(getBubbleType(event.getMarkerType()));
        bubble.setCollisionType(getCollisionType());
        bubble.setPriority(getPriority());
        // Example: the fourth update in night mode gives "night14", since bubbleSeq starts at 10.
        bubble.setShowInfo((nightMode ? "night" : "light") + bubbleSeq);
        // Old rects are cleared first; otherwise the new ones would pile on top of those from
        // earlier calls.
        bubble.clearOverlayRect();
        addOverlayRects(bubble, scene, event, bubbleSeq + "");
        refreshBubble(bubble);
    }

    /**
     * Left-half scenes 2 and 3 add a rect for scene 2, then scene 0. Right-half scenes 0 and 1 add
     * scene 0, then scene 2. Any other scene, such as 4, adds a single rect for itself.
     */
    protected void addOverlayRects(Bubble bubble, int scene, IEventData event, String key) {
        if (scene == 2 || scene == 3) {
            bubble.addOverlayRect(createOverlayRect(bubble, 2, event, key));
            bubble.addOverlayRect(createOverlayRect(bubble, 0, event, key));
        } else if (scene == 0 || scene == 1) {
            bubble.addOverlayRect(createOverlayRect(bubble, 0, event, key));
            bubble.addOverlayRect(createOverlayRect(bubble, 2, event, key));
        } else {
            bubble.addOverlayRect(createOverlayRect(bubble, scene, event, key));
        }
    }

    private void unregisterLoader() {
        if (loaderRegistered) {
            DidiMapExt didiMapExt = (DidiMapExt) getMap();
            if (didiMapExt != null && getBubbleManager() != null) {
                getBubbleManager().unregisterBitmapLoader(getLoaderKey());
            }
            loaderRegistered = false;
        }
    }

    private BubbleManager getBubbleManager() {
        DidiMap map = getMap();
        if (map != null) {
            DidiMapExt didiMapExt = (DidiMapExt) map;
            return didiMapExt.getBubbleManager();
        }
        return null;
    }

    private void removeBubble(long bubbleId) {
        BubbleManager bubbleManager = getBubbleManager();
        if (bubbleManager != null) {
            bubbleManager.removeBubble(bubbleId);
        }
    }

    /**
     * Removes every matching entry and pending event by equals; each matching bubble leaves the
     * map before its entry leaves the list.
     */
    private void removeEntries(@NonNull IEventData event) {
        Iterator<BubbleEntry> iterator = bubbleEntries.iterator();
        while (iterator.hasNext()) {
            BubbleEntry entry = iterator.next();
            if (entry.event != null && entry.event.equals(event)) {
                removeBubble(entry.bubble.getId());
                iterator.remove();
            }
        }
        Iterator<IEventData> pendingEventsIterator = pendingEvents.iterator();
        while (pendingEventsIterator.hasNext()) {
            IEventData pendingEvent = pendingEventsIterator.next();
            if (pendingEvent != null && pendingEvent.equals(event)) {
                pendingEventsIterator.remove();
            }
        }
    }

    private void addEventWithListener(IEventData event, final MarkerFilter listener) {
        // Registers the loader even when disabled, so it is in place before pending events are
        // turned into bubbles.
        registerLoader();
        if (!enabled) {
            if (!pendingEvents.contains(event)) {
                pendingEvents.add(event);
            }
            return;
        }
        // A bubble that can't be created is neither queued nor recorded, so a later enable won't
        // retry it.
        Bubble bubble = createBubble(event);
        if (bubble == null) {
            return;
        }
        bubble.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(BusinessMarker businessMarker) {
                if (listener != null) {
                    listener.accept(null);
                }
                return false;
            }
        });
        addEntry(event, bubble);
    }

    /**
     * Receives scene 0 or 2 for quadrant bubbles and the raw scene otherwise, plus bubbleSeq as a
     * string key.
     */
    protected abstract Bubble.OverlayRect createOverlayRect(Bubble bubble, int scene, IEventData event, String key);

}
