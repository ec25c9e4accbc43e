package com.didi.map.global.component.line.component;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.Polyline;
import com.didi.common.map.model.w_2;

import java.util.ArrayList;
import java.util.List;

import line.LineListener;
import line.LineOverlay;
import line.LineOverlayListener;
import line.LineParams;
import overlay.FenceOverlay;
import traffic.TrafficLineUpdater;
import traffic.TrafficSegment;

/**
 * A traffic line on the map: one polyline through the points, coloured in spans (each traffic
 * segment in its colour, the parts between them in the line's colour), erased up to the car.
 */
public class LineComponent implements LineOverlay, TrafficLineUpdater {
    private final CommonMap map;
    private final LineParams params;
    private List<TrafficSegment> trafficData;
    private Polyline polyline;
    private LineListener listener;
    private LineOverlayListener overlayListener;
    private boolean needUpdate;
    private boolean visible = true;

    LineComponent(CommonMap map, LineParams params) {
        this.map = map;
        this.params = params;
        this.trafficData = params.getTrafficData();
    }

    @Override
    public void setListener(LineListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOverlayListener(LineOverlayListener listener) {
        this.overlayListener = listener;
    }

    @Override
    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    @Override
    public void start() {
        List<LatLng> points = params.getPoints();
        if (map == null || points == null || points.isEmpty()) {
            return;
        }
        destroy();
        LineOptions options = new LineOptions().points(points).color(params.getColor())
                .width(params.getWidth()).zIndex(params.getZIndex()).visible(visible);
        polyline = map.addPolyline(options);
        polyline.setColors(spans());
        if (listener != null) {
            listener.onStart();
            listener.onEnd();
        }
        if (overlayListener != null) {
            overlayListener.onLineUpdated(this);
        }
    }

    private List<w_2> spans() {
        List<w_2> spans = new ArrayList<>();
        int covered = 0;
        if (trafficData != null) {
            for (TrafficSegment segment : trafficData) {
                if (segment.start > covered) {
                    spans.add(new w_2(params.getColor(), segment.start - covered));
                }
                int from = Math.max(segment.start, covered);
                if (segment.end > from) {
                    spans.add(new w_2(segment.color, segment.end - from));
                    covered = segment.end;
                }
            }
        }
        int last = params.getPoints().size() - 1;
        if (last > covered) {
            spans.add(new w_2(params.getColor(), last - covered));
        }
        return spans;
    }

    @Override
    public void updateTrafficData(List<TrafficSegment> trafficData) {
        this.trafficData = trafficData;
        if (polyline != null) {
            polyline.setColors(spans());
        }
    }

    @Override
    public void updatePosition(int index, LatLng position) {
        if (polyline != null && index >= 0) {
            if (needUpdate) {
                needUpdate = false;
                polyline.setColors(spans());
            }
            polyline.setEraseIndex(index);
        }
    }

    @Override
    public void setLineVisible(boolean visible) {
        this.visible = visible;
        if (polyline != null) {
            polyline.setVisible(visible);
        }
    }

    @Override
    public void destroy() {
        if (polyline != null && map != null) {
            map.removePolyline(polyline);
        }
        polyline = null;
    }

    @Override
    public List<FenceOverlay> getLines() {
        List<FenceOverlay> lines = new ArrayList<>();
        if (polyline != null) {
            lines.add(polyline);
        }
        return lines;
    }
}
