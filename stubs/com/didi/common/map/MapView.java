/*
 * Stand-in for the map SDK's map view (the renderer is not rebuilt): a plain frame that owns one
 * CommonMap, keeps its vendor, reports the map loaded once it has been laid out, and passes touches
 * to the app's touch listener and taps to the map's click listeners. It draws nothing but its
 * children.
 */
package com.didi.common.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout {

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);
    }

    private final CommonMap map;
    private OnTouchEventListener touchListener;
    private final Map<String, String> businessParams = new HashMap<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new CommonMap(this, MapVendor.GOOGLE);
    }

    public void init(MapVendor vendor) {
        setMapVendor(vendor);
    }

    public void setMapVendor(MapVendor vendor) {
        map.setMapVendor(vendor);
    }

    public MapVendor getMapVendor() {
        return map.getMapVendor();
    }

    public CommonMap getMap() {
        return map;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    public void setMapBusinessEnvironmentParam(HashMap<String, String> params) {
        if (params != null) {
            businessParams.putAll(params);
        }
    }

    /** Shows the message over the map, in place of the map that cannot be drawn. */
    public void showErrorMessage(String message) {
        android.widget.TextView text = new android.widget.TextView(getContext());
        text.setText(message);
        text.setGravity(android.view.Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.touchListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.markLoaded();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.click(event.getX(), event.getY());
        }
        return super.dispatchTouchEvent(event);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
        map.trimMemory();
    }
}
