/*
 * Draws a route on a CommonMap as one or two animated traffic-coloured line overlays, split at a
 * point index. setPoints stores the route points first. initRoute then records the split index and
 * calls drawTrafficLine, which replaces any existing overlays with either one whole line or a
 * first part (points 0..firstIndex) and a second part (firstIndex..end). Traffic input is a flat
 * integer list of (status, start index, end index) triples. The first and whole lines take colours
 * from colorForStatus, and the second line takes them from colorForNightStatus, which depends on
 * nightMode. The triples are kept in trafficIndexes so that setAnimated can recolour the live
 * overlays without rebuilding them, while car positions and finishRoute act only on the first
 * overlay.
 */
package app.route;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.Polyline;
import com.didi.common.map.util.DLog;
import com.didi.map.global.component.line.component.CompLineFactory;

import java.util.ArrayList;
import java.util.List;

import line.LineListener;
import line.LineOverlay;
import line.LineParams;
import line.LineUtil;
import overlay.FenceOverlay;
import traffic.TrafficLineUpdater;
import traffic.TrafficSegment;
import app.device.DensityUtil;

public class TrafficLine implements RouteLine {

    private final String TAG = "TrafficLine";

    /**
     * May be null. The constructor then leaves context null and isDidi false, and drawTrafficLine
     * and initRoute return early.
     */
    private final CommonMap map;
    private final Context context;

    private String lineName;
    /**
     * Set only by setPoints, and only with a non-empty list, so a null or empty update keeps the
     * previous route.
     */
    private List<LatLng> latLngs;

    /**
     * Both are null until a route is drawn and after remove(). secondLine also stays null when the
     * route is drawn whole.
     */
    private LineOverlay firstLine;
    private LineOverlay secondLine;


    /**
     * Read by createLine only when an overlay is built, so later changes from updateStyle affect
     * only the next draw.
     */
    private final LineOptions firstStyle;
    private final LineOptions secondStyle;

    /**
     * Fixed at construction. It picks between the two colour palettes.
     */
    private boolean isDidi;
    private boolean nightMode;
    /**
     * Starts false, so overlays drawn before setVisible(true) or a visible updateStyle are hidden.
     */
    private boolean visible;

    /**
     * A value of -1 means no split, and the route is drawn as a single line.
     */
    private int firstIndex = -1;
    /**
     * Highest car index seen since the last initRoute. finishRoute uses it to tell whether the car
     * passed the split.
     */
    private int maxIndex = -1;
    private LatLng lastLatLng = null;
    private List<Integer> trafficIndexes = new ArrayList<>();

    public TrafficLine(CommonMap didiMap2) {
        this.map = didiMap2;
        context = didiMap2 != null ? didiMap2.getContext() : null;
        if (didiMap2 != null) {
            isDidi = didiMap2.getMapVendor() == MapVendor.DIDI;
        }
        // Both styles start with the same default colour, width 8, zIndex 100 and visible set.
        firstStyle = new LineOptions().color(0xFF33BBFF).width(8);;
        firstStyle.zIndex(100);
        firstStyle.visible(true);
        secondStyle = new LineOptions().color(0xFF33BBFF).width(8);
        secondStyle.zIndex(100);
        secondStyle.visible(true);

        DLog.d(TAG, "Use TrafficLine !!!");
    }

    /**
     * Returns null when firstIndex is 0, because that part would be a single point. For example,
     * with 10 points and firstIndex 4, subList(0, 5) gives points 0..4.
     */
    private LineOverlay buildFirstLine(String routeId, List<Integer> trafficIndex, List<LatLng> latLngs) {
        if (firstIndex == 0) {
            return null;
        }
        return createLine(routeId,
                new ArrayList<>(latLngs.subList(0, firstIndex + 1)),
                getFirstTrafficData(trafficIndex, firstIndex), firstStyle);
    }


    /**
     * Starts at the split point, so that point is shared with the first line. Returns null when
     * the split is the last point. For example, with 10 points and firstIndex 4, it gives points
     * 4..9.
     */
    private LineOverlay buildSecondLine(String routeId, List<Integer> trafficIndex, List<LatLng> latLngs) {
        if (firstIndex == latLngs.size() - 1) {
            return null;
        }
        return createLine(routeId,
                new ArrayList<>(latLngs.subList(firstIndex, latLngs.size())),
                getSecondTrafficData(trafficIndex, firstIndex), secondStyle);
    }

    private LineOverlay buildWholeLine(String routeId, List<Integer> trafficIndex, List<LatLng> latLngs) {
        return createLine(routeId, new ArrayList<>(latLngs),
                getTrafficData(trafficIndex), firstStyle);
    }

    /**
     * Moves the style colour, width and zIndex into LineParams, falling back to the constructor
     * defaults when the style is null. It then builds the overlay through CompLineFactory with a
     * 3000 ms non-looping animation.
     */
    private LineOverlay createLine(String routeId, List<LatLng> points,
                                   List<TrafficSegment> trafficData, LineOptions lineStyle) {
        LineParams lineParams = new LineParams(trafficData, points,
                lineStyle == null ? 0xFF33BBFF : lineStyle.getColor(),
                lineStyle == null ? 8 : (int) lineStyle.getWidth());

        // This is the line package's LineOptions, a different type from the map LineOptions used
        // for firstStyle and secondStyle.
        line.LineOptions lineOptions = new line.LineOptions();
        lineParams.setRouteId(routeId);
        lineOptions.setDuration(3000);
        lineOptions.setLoop(false);
        lineParams.setDidiVendor(map.getMapVendor() == MapVendor.DIDI);
        lineParams.setZIndex(lineStyle == null ? 100 : lineStyle.getZIndex());
        lineParams.setLineOptions(lineOptions);

        lineOptions.setColor(0xff0000ff);
        LineOverlay trafficLine = CompLineFactory.createLine(
                CompLineFactory.LineType.LINE_TRAFFIC, map, map.getContext(), lineParams);
        trafficLine.setListener(new LineListener() {
            @Override
            public void onStart() {
                LineUtil.onStart(this);
            }

            @Override
            public void onEnd() {
            }
        });
        return trafficLine;
    }

    /**
     * Stores the traffic list before checking latLngs, so refreshLines can use it even when
     * drawing is skipped. remove() runs before building, so old overlays are destroyed and not
     * leaked.
     */
    private void drawTrafficLine(String routeId, List<Integer> trafficIndex, List<LatLng> latLngs) {
        if (map == null) {
            DLog.d(TAG, "[drawTrafficLine] mMap is null");
            return;
        }
        if (trafficIndex != null && trafficIndex.size() > 0) {
            trafficIndexes = new ArrayList<>(trafficIndex);
        } else {
            DLog.d(TAG, "[drawTrafficLine] trafficIndex is null");
            trafficIndexes = new ArrayList<>();
        }
        if (latLngs == null) {
            DLog.d(TAG, "[drawTrafficLine] latLngs is null");
            return;
        }
        remove();
        // Each part is started first, and the stored visibility is applied after that.
        if (firstIndex >= 0) {
            firstLine = buildFirstLine(routeId, trafficIndex, latLngs);
            secondLine = buildSecondLine(routeId, trafficIndex, latLngs);
            if (firstLine != null) {
                firstLine.start();
                firstLine.setLineVisible(visible);
            }
            if (secondLine != null) {
                secondLine.start();
                secondLine.setLineVisible(visible);
            }
        } else {
            firstLine = buildWholeLine(routeId, trafficIndex, latLngs);
            secondLine = null;
            firstLine.start();
            firstLine.setLineVisible(visible);
        }
        DLog.d(TAG, "drawTrafficLine --- ");

    }

    /**
     * Status codes 0 to 4 and -1 map to fixed colours that vary by vendor. Any other code falls
     * back to firstStyle's colour. For example, status 3 on a non-DIDI vendor gives 0xFFF63E40.
     */
    private int colorForStatus(int status) {
        int color = 0xFF33BBFF;
        switch (status) {
            case 0:
            case 1:
                color = isDidi ? 0xFF00C47A : color;
                break;
            case 2:
                color = isDidi ? 0xFFFEAE00 : 0xFFFFA000;
                break;
            case 3:
                color = isDidi ? 0xFFFF5F00 : 0xFFF63E40;
                break;
            case 4:
                color = isDidi ? 0xFFBD2630 : 0xFFF63E40;
                break;
            case -1:
                color = 0xFF91A0B4;
                break;
            default:
                color = firstStyle != null ? firstStyle.getColor() : color;
                break;
        }
        return color;
    }

    /**
     * Walks the triples in order, assuming they are sorted by start index. Triples ending at or
     * before firstIndex are kept as they are. The first triple that crosses firstIndex is clipped,
     * and the loop stops, dropping any later triples. For example, [1,0,3, 2,3,7] with firstIndex
     * 5 gives (status 1, 0..3) and (status 2, 3..5).
     */
    private List<TrafficSegment> getFirstTrafficData(List<Integer> trafficIndex, int firstIndex) {

        List<TrafficSegment> trafficData = new ArrayList<>();

        if (trafficIndex != null) {
            int size = trafficIndex.size();
            if (size % 3 != 0) {
                DLog.d(TAG, "[getFirstTrafficData] trafficIndex size cannot be divided by 3 exactly, size = " + size);
                // Returns null, not an empty list, when the list is not made of whole triples.
                return null;
            }
            for (int i = 0; i < size; i += 3) {
                TrafficSegment segment = new TrafficSegment();
                if (trafficIndex.get(i + 2) <= firstIndex) {
                    segment.color = colorForStatus(trafficIndex.get(i));
                    segment.start = trafficIndex.get(i + 1);
                    segment.end = trafficIndex.get(i + 2);
                    trafficData.add(segment);
                } else {
                    // the segment crossing firstIndex is cut off there and ends the first line
                    segment.color = colorForStatus(trafficIndex.get(i));
                    segment.start = trafficIndex.get(i + 1);
                    segment.end = firstIndex;
                    trafficData.add(segment);
                    break;
                }
            }
        }
        return trafficData;
    }

    /**
     * Second-line palette, chosen by vendor and nightMode. Unknown status codes keep secondStyle's
     * colour.
     */
    private int colorForNightStatus(int status) {
        int color = secondStyle == null ? 0xFF33BBFF : secondStyle.getColor();
        switch (status) {
            case 0:
            case 1:
                color = isDidi ? (nightMode ? 0xFF007549 : 0xFF99E7C9)
                        : (nightMode ? 0xFF1D7199 : 0xFF82D5FE);
                break;
            case 2:
                color = isDidi ? (nightMode ? 0xFF986800 : 0xFFFEDE99)
                        : (nightMode ? 0xFF996000 : 0xFFFFC666);
                break;
            case 3:
                color = isDidi ? (nightMode ? 0xFF993613 : 0xFFFFBCAC)
                        : (nightMode ? 0xFF932425 : 0xFFF98B8C);
                break;
            case 4:
                color = isDidi ? (nightMode ? 0xFF761A18 : 0xFFE5A6A4)
                        : (nightMode ? 0xFF932425 : 0xFFF98B8C);
                break;
            case -1:
                color = 0xFF91A0B4;
                break;
        }
        return color;
    }

    /**
     * Keeps only triples that end after firstIndex. Each one is shifted by firstIndex, and a start
     * at or before the split is clamped to 0. With [1,0,3, 2,3,7] and firstIndex 5, the first
     * triple is dropped and the second becomes 0..2.
     */
    private List<TrafficSegment> getSecondTrafficData(List<Integer> trafficIndex, int firstIndex) {

        List<TrafficSegment> trafficData = new ArrayList<>();
        if (trafficIndex != null) {
            int size = trafficIndex.size();
            if (size % 3 != 0) {
                DLog.d(TAG, "[getSecondTrafficData] trafficIndex size cannot be divided by 3 exactly, size = " + size);
                return null;
            }
            for (int i = 0; i < size; i += 3) {
                if (firstIndex < trafficIndex.get(i + 2)) {
                    // indexes are shifted so that they are relative to the start of the second line
                    TrafficSegment segment = new TrafficSegment();
                    if (firstIndex < trafficIndex.get(i + 1)) {
                        segment.color = colorForNightStatus(trafficIndex.get(i));
                        segment.start = trafficIndex.get(i + 1) - firstIndex;
                        segment.end = trafficIndex.get(i + 2) - firstIndex;
                    } else {
                        segment.color = colorForNightStatus(trafficIndex.get(i));
                        segment.start = 0;
                        segment.end = trafficIndex.get(i + 2) - firstIndex;
                    }
                    trafficData.add(segment);
                }
            }
        }

        return trafficData;
    }

    // trafficIndex holds triples of (status, start point index, end point index)
    private List<TrafficSegment> getTrafficData(List<Integer> trafficIndex) {
        // Unlike the split versions, a malformed list gives an empty list rather than null.
        List<TrafficSegment> trafficData = new ArrayList<>();
        if (trafficIndex != null) {
            int size = trafficIndex.size();
            if (size % 3 != 0) {
                DLog.d(TAG, "[getTrafficData] trafficIndex size cannot be divided by 3 exactly, size = " + size);
                return trafficData;
            }
            for (int i = 0; i < size; i += 3) {
                TrafficSegment segment = new TrafficSegment();
                segment.color = colorForStatus(trafficIndex.get(i));
                segment.start = trafficIndex.get(i + 1);
                segment.end = trafficIndex.get(i + 2);
                trafficData.add(segment);
            }
        }
        return trafficData;
    }


    /**
     * Recolours the existing overlays in place, using the stored triples and the current
     * firstIndex. The casts require the factory-built overlays to implement TrafficLineUpdater.
     */
    private void refreshLines() {
        if (firstIndex >= 0) {
            if (firstLine != null) {
                ((TrafficLineUpdater) firstLine).updateTrafficData(
                        getFirstTrafficData(trafficIndexes, firstIndex));
            }
            if (secondLine != null) {
                ((TrafficLineUpdater) secondLine).updateTrafficData(
                        getSecondTrafficData(trafficIndexes, firstIndex));
            }
        } else {
            if (firstLine != null) {
                ((TrafficLineUpdater) firstLine).updateTrafficData(getTrafficData(trafficIndexes));
            }
        }
    }

    @Override
    public void setAnimated(boolean night) {
        boolean dirty = nightMode != night;
        nightMode = night;
        if (dirty) {
            refreshLines();
        }
    }

    @Override
    public void setPoints(List<LatLng> latLng) {
        if (latLng != null && latLng.size() != 0) {
            this.latLngs = latLng;
        }
    }

    @Override
    public void updateCarPosition(int index, int land, LatLng latLng) {
        if (firstLine != null) {
            if (latLng != null && index >= 0 && index >= maxIndex) {
                maxIndex = index;
                lastLatLng = new LatLng(latLng.latitude, latLng.longitude);
            }
            ((TrafficLineUpdater) firstLine).updatePosition(index, latLng);
        }
    }

    @Override
    public void updateStyle(LineOptions firstLineStyle, LineOptions secondLineStyle) {
        if (firstStyle != null && firstLineStyle != null) {
            firstStyle.visible(firstLineStyle.isVisible());
            firstStyle.width(context == null ? 8 : DensityUtil.dpToPx(context, firstLineStyle.getWidth()));
            firstStyle.color(firstLineStyle.getColor());
            firstStyle.zIndex(firstLineStyle.getZIndex());
        }

        if (secondStyle != null && secondLineStyle != null) {
            secondStyle.visible(secondLineStyle.isVisible());
            secondStyle.width(context == null ? 8 : DensityUtil.dpToPx(context, secondLineStyle.getWidth()));
            secondStyle.color(secondLineStyle.getColor());
            secondStyle.zIndex(secondLineStyle.getZIndex());
        }

        // These updates can only switch the visible flag on, never off. Only setVisible can turn
        // it off.
        if (firstLineStyle != null) {
            visible = visible || firstLineStyle.isVisible();
        }

        if (secondLineStyle != null) {
            visible = visible || secondLineStyle.isVisible();
        }
    }

    @Override
    public void initRoute(final String routeId, int firstIndex, List<Integer> trafficIndex) {
        if (map == null) {
            return;
        }

        this.lineName = routeId;

        this.firstIndex = firstIndex;

        DLog.d(TAG, "init firstIndex = " + firstIndex);
        if (latLngs != null && latLngs.size() > 0) {
            this.maxIndex = -1;
            drawTrafficLine(routeId, trafficIndex, latLngs);
        }
    }

    @Override
    public void finishRoute() {
        if (firstLine == null) {
            return;
        }
        if (latLngs != null && latLngs.size() > firstIndex) {
            if (firstIndex > 0 && maxIndex <= firstIndex) {
                ((TrafficLineUpdater) firstLine).updatePosition(
                        firstIndex, latLngs.get(firstIndex));
            } else {
                remove();
            }
        }
    }

    @Override
    public List<FenceOverlay> getTrafficSegments() {
        List<FenceOverlay> list = new ArrayList<>();
        if (firstLine != null) {
            list.addAll(firstLine.getLines());
        }
        if (secondLine != null) {
            list.addAll(secondLine.getLines());
        }
        return list;
    }

    @Override
    public void initRouteWithFlag(String routeId, int firstIndex, List<Integer> trafficIndex, boolean night) {
        this.nightMode = night;
        initRoute(routeId, firstIndex, trafficIndex);
    }

    @Override
    public void remove() {
        if (firstLine != null) {
            firstLine.destroy();
            firstLine = null;
        }
        if (secondLine != null) {
            secondLine.destroy();
            secondLine = null;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (firstStyle != null) {
            firstStyle.visible(visible);
        }
        if (secondStyle != null) {
            secondStyle.visible(visible);
        }

        if (firstLine != null) {
            firstLine.setLineVisible(visible);
        }

        if (secondLine != null) {
            secondLine.setLineVisible(visible);
        }
    }

    @Override
    public Polyline getMainPolyline() {
        return TrafficLineUtil.mainPolyline(TrafficLine.this);
    }

    @Override
    public Polyline getBorderPolyline() {
        return TrafficLineUtil.borderPolyline(TrafficLine.this);
    }

    @Override
    public void setRouteSegments(List stylePoints, List commonPoints) {
        TrafficLineUtil.applyRouteSegments(TrafficLine.this, stylePoints, commonPoints);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void updatePoints(List indexList) {
        TrafficLineUtil.applyPoints(TrafficLine.this, indexList);

    }

    @Override
    public Polyline getPolyline() {
        return TrafficLineUtil.mainPolyline(TrafficLine.this);
    }

    @Override
    public void resetRoute() {
        TrafficLineUtil.resetState(TrafficLine.this);
    }
}
