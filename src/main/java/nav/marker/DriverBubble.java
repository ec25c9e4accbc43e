/*
 * Keeps the info-window bubbles of a start marker and an end marker from overlapping on the map.
 * Each setStartView or setEndView call wraps the given content in a container and schedules an
 * update 100 ms later on a main-looper handler, so a burst of calls collapses into one pass. When
 * the map settles after a zoom change of more than 0.1, the gesture listener schedules the same
 * update. updateBubbles measures both bubbles, turns their TOP-placed areas into rectangles and,
 * if these intersect, moves one bubble below its marker. release detaches the listener, drops the
 * views and cancels pending messages.
 */
package nav.marker;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;
import com.didichuxing.map.quarovan.sdk.util.InfoWindowBounds;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.nightmode.sdk.NightModeState;

import java.util.List;

import map.listener.GestureListener;

/**
 *@explain  起点和终点气泡碰撞处理逻辑
 100ms后更新
 */
public class DriverBubble {
    private static final int MSG_HIDE_MARKERS = 1;//隐藏Marker
    private static final int MSG_UPDATE_BUBBLE = 2;//更新起终点气泡位置
    private Handler handler;
    private InfoWindow.Position startPosition = null;//预估起点气泡位置
    private InfoWindow.Position endPosition = null;//预估终点气泡位置
    /**
     * Zoom level recorded after the last two-bubble update; it is 0.0 until then, and onMapStable
     * compares the current zoom against it.
     */
    private double lastZoom;
    private CommonMap map;
    private Context context;
    private RelativeLayout startView; //预估起点气泡内容
    private RelativeLayout endView; //预估终点气泡内容
    /**
     * Created only in registerListener, so it stays null if the constructor received a null
     * context or map.
     */
    private InfoWindowBounds bubbleHelper;
    private Marker startMarker;//预估起点Marker
    private Marker endMarker;//预估终点Marker
    /**
     * Last night-mode state passed to either setStartView or setEndView; it decides the
     * backgrounds of both bubbles.
     */
    private NightModeState nightMode;
    private GestureListener mapListener;

    public DriverBubble(Context context, CommonMap map) {
        // Messages are handled on the main looper, so the marker and view calls in hideMarkers and
        // updateBubbles run on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_HIDE_MARKERS:
                        hideMarkers();
                        break;
                    case MSG_UPDATE_BUBBLE:
                        updateBubbles();
                        break;
                }
            }
        };

        // Every gesture callback here does nothing and returns false; only onMapStable does any
        // work.
        mapListener = new GestureListener() {
            public boolean onDown(float x, float y) {
                return false;
            }

            public boolean onUp(float x, float y) {
                return false;
            }

            public boolean onSingleTap(float x, float y) {
                return false;
            }

            public boolean onDoubleTap(float x, float y) {
                return false;
            }

            public boolean onFling(float x, float y) {
                return false;
            }

            public boolean onScroll(float x, float y) {
                return false;
            }

            public boolean onLongPress(float x, float y) {
                return false;
            }

            public void onMapStable() {
                // Pans that keep the zoom trigger nothing. Example: lastZoom 15.0 and a new zoom
                // of 15.05 gives a difference of 0.05, so no update; 15.2 gives 0.2 > 0.1 and
                // schedules one.
                if (Math.abs(DriverBubble.this.map.getCameraPosition().zoom - DriverBubble.this.lastZoom) > 0.1) {
                    DriverBubble.this.scheduleUpdate();
                }

            }
        };
        // context and map must be assigned before registerListener, which skips setup when either
        // is null.
        this.context = context;
        this.map = map;
        this.registerListener();
    }

    /**
     * Reads the marker's options, sets them to non-flat with zero rotation and writes them back;
     * msg only labels the log line.
     */
    private void applyFlatStyle(InfoWindow infoWindow, String msg) {
        Marker marker = infoWindow.getMarker();
        if (marker != null && marker.getOptions() != null) {
            MarkerOptions2 options = marker.getOptions();
            options.setFlat(false);
            options.setRotation(0.0F);
            marker.setOptions(options);
            MapUtils.logIfEnabled("driver_bubble", "flat option, " + msg);
        }
    }

    private void updateEndBubble(InfoWindow.Position position) {
        if (this.endMarker != null) {
            // The old window is removed only when the bubble switches sides; with the same side it
            // goes straight on to build and fill a window.
            if (this.endPosition != null && this.endPosition != position) {
                this.endMarker.removeInfoWindow();
            }

            this.endPosition = position;
            InfoWindow info = this.endMarker.buildInfoWindow(this.map, this.context);
            info.setPosition(position);
            // The shared endView is reused as content; only its background changes with the
            // position.
            this.endView.setBackgroundResource(this.getBubbleBackground(position, this.nightMode));
            info.setContentView(this.endView);
            this.applyFlatStyle(info, "end");
        }
    }

    private void updateStartBubble(InfoWindow.Position position) {
        if (this.startMarker != null) {
            // Same side-change rule as the end bubble: remove the old window only when the
            // position differs.
            if (this.startPosition != null && this.startPosition != position) {
                this.startMarker.removeInfoWindow();
            }

            this.startPosition = position;
            InfoWindow info = this.startMarker.buildInfoWindow(this.map, this.context);
            info.setPosition(position);
            this.startView.setBackgroundResource(this.getBubbleBackground(position, this.nightMode));
            info.setContentView(this.startView);
            this.applyFlatStyle(info, "start");
        }
    }

    /**
     * Four resources: TOP with DAY, TOP otherwise, non-TOP with DAY, non-TOP otherwise. Any state
     * other than DAY, including null, takes the second of each pair.
     */
    private int getBubbleBackground(InfoWindow.Position position, NightModeState nightModeState) {
        return position == InfoWindow.Position.TOP ? (nightModeState == NightModeState.DAY ? 2131233937 : 2131233939) : (nightModeState == NightModeState.DAY ? 2131233936 : 2131233938);
    }

    private int[] measureView(View view) {
        try {
            int[] size = new int[2];
            // UNSPECIFIED specs let the view report the size it wants with no parent limit; the
            // result is {width, height}.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            size[0] = view.getMeasuredWidth();
            size[1] = view.getMeasuredHeight();
            return size;
        } catch (Exception e) {
            return new int[]{200, 100};
        }
    }

    /**
     * Each window is hidden only if that marker has one.
     */
    private void hideMarkers() {
        if (this.startMarker != null && this.startMarker.getInfoWindow() != null) {
            this.startMarker.hideInfoWindow();
        }

        if (this.endMarker != null && this.endMarker.getInfoWindow() != null) {
            this.endMarker.hideInfoWindow();
        }

    }

    private void registerListener() {
        if (this.context != null && this.map != null) {
            // The helper is built from the map's projection at registration time.
            this.bubbleHelper = new InfoWindowBounds(this.map.getProjection());
            this.map.addGestureListener(this.mapListener);
        }
    }

    /**
     * Does nothing until at least one content view has been set.
     */
    private void scheduleUpdate() {
        if (this.startView != null || this.endView != null) {
            // Removing the pending update first keeps one in the queue and pushes it back.
            // Example: calls at 0 ms and 60 ms give a single update at 160 ms.
            this.handler.removeMessages(MSG_UPDATE_BUBBLE);
            Message msg = Message.obtain();
            msg.what = MSG_UPDATE_BUBBLE;
            this.handler.sendMessageDelayed(msg, 100L);
        }
    }

    private void updateBubbles() {
        if (this.startMarker != null || this.endMarker != null) {
            // With one view set, that bubble goes TOP without measuring; lastZoom is left
            // unchanged in these two branches.
            if (this.startView != null && this.endView == null) {
                MapUtils.logIfEnabled("driver_bubble", " only start");
                this.updateStartBubble(InfoWindow.Position.TOP);
            } else if (this.endView != null && this.startView == null) {
                MapUtils.logIfEnabled("driver_bubble", " only end");
                this.updateEndBubble(InfoWindow.Position.TOP);
            } else {
                int[] start = this.measureView(this.startView);
                int[] end = this.measureView(this.endView);
                // Both areas are built for the TOP position so they can be tested for overlap
                // before any bubble moves.
                List<LatLng> startLL = this.bubbleHelper.buildInfoWindowArea(InfoWindow.Position.TOP, this.startMarker, start[0], start[1]);
                List<LatLng> endLL = this.bubbleHelper.buildInfoWindowArea(InfoWindow.Position.TOP, this.endMarker, end[0], end[1]);
                // A null or empty area leaves both bubbles and lastZoom unchanged.
                if (startLL != null && endLL != null && startLL.size() != 0 && endLL.size() != 0) {
                    Rect startRect = this.bubbleHelper.toBoundingRect(startLL);
                    Rect endRect = this.bubbleHelper.toBoundingRect(endLL);
                    if (this.bubbleHelper.isIntersecting(startRect, endRect)) {
                        // Ties go to the end bubble. Example: start bottom 400 and end bottom 420
                        // give 420 >= 400, so the end bubble flips to BOTTOM and the start bubble
                        // stays TOP.
                        if (endRect.bottom >= startRect.bottom) {
                            this.updateEndBubble(InfoWindow.Position.BOTTOM);
                            this.updateStartBubble(InfoWindow.Position.TOP);
                            MapUtils.logIfEnabled("driver_bubble", " conflict: reverse endPoint");
                        } else {
                            this.updateStartBubble(InfoWindow.Position.BOTTOM);
                            this.updateEndBubble(InfoWindow.Position.TOP);
                            MapUtils.logIfEnabled("driver_bubble","conflict: reverse startPoint");
                        }
                    } else {
                        this.updateStartBubble(InfoWindow.Position.TOP);
                        this.updateEndBubble(InfoWindow.Position.TOP);
                        MapUtils.logIfEnabled("driver_bubble", "not conflict, both TOP");
                    }

                    // Recording the zoom means onMapStable only reschedules after a further zoom
                    // change of more than 0.1.
                    this.lastZoom = this.map.getCameraPosition().zoom;
                } else {
                    MapUtils.logIfEnabled("driver_bubble", " driver_bubble: empty and return");
                }
            }
        } else {
            MapUtils.logIfEnabled("driver_bubble", " null marker");
        }
    }



    public void release() {
        // Nulling the views makes a later scheduleUpdate do nothing; the markers are kept.
        if (this.startView != null) {
            this.startView.removeAllViews();
            this.startView = null;
        }

        if (this.endView != null) {
            this.endView.removeAllViews();
            this.endView = null;
        }

        if (this.map != null) {
            if (this.mapListener != null) {
                this.map.removeGestureListener(this.mapListener);
            }

            // Pending messages are cancelled only when map is non-null.
            if (this.handler != null && this.handler.hasMessages(MSG_HIDE_MARKERS)) {
                this.handler.removeMessages(MSG_HIDE_MARKERS);
            }

            if (this.handler != null && this.handler.hasMessages(MSG_UPDATE_BUBBLE)) {
                this.handler.removeMessages(MSG_UPDATE_BUBBLE);
            }

        }
    }

    /**
     * Only stores the marker; no update is scheduled here, so placement waits for the next view
     * change or zoom.
     */
    public void setStartMarker(Marker marker) {
        MapUtils.logIfEnabled("driver_bubble:", " -->  marker added!");
        this.startMarker = marker;
    }

    public void setEndView(View view, NightModeState nightMode) {
        // A null view is ignored entirely, so nightMode also stays unchanged.
        if (view != null) {
            this.nightMode = nightMode;
            // The container is inflated once and reused; later calls only swap its single child.
            if (this.endView == null) {
                View wrap = LayoutInflater.from(this.context).inflate(2131494034, null, false);
                this.endView = wrap.findViewById(2131301103);
            }

            this.endView.removeAllViews();
            this.endView.addView(view);
            this.scheduleUpdate();
        }
    }

    public void setStartView(View view, NightModeState nightMode) {
        if (view != null) {
            this.nightMode = nightMode;
            // The start container is created once, the same way as the end one.
            if (this.startView == null) {
                View wrap = LayoutInflater.from(this.context).inflate(2131494034, null, false);
                this.startView = wrap.findViewById(2131301103);
            }

            this.startView.removeAllViews();
            this.startView.addView(view);
            this.scheduleUpdate();
        }
    }

    /**
     * Like setStartMarker, this schedules no update.
     */
    public void setEndMarker(Marker endMarker) {
        this.endMarker = endMarker;
    }


}
