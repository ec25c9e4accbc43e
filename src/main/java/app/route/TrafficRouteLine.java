/*
 * Draws a route as one polyline whose color changes along its length, with the stretch behind the
 * car in a separate color. setPoints stores the points and creates or updates the polyline, and
 * setTrafficData turns flat (status, from, to) triples into color spans, split at firstIndex when
 * it is positive. updateCarPosition turns the car's place into a fractional progress, and
 * refreshColoredSegments rebuilds the whole color list from progress, the spans and firstIndex.
 * finishRoute sets stopped, which freezes both until setPoints or initRouteWithFlag clears it.
 * Several getters and updates are handed to TrafficLineUtil with this instance.
 */
package app.route;

import android.graphics.Color;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.Polyline;
import com.didi.common.map.model.w_2;
import com.didi.common.map.util.DLog;

import java.util.ArrayList;
import java.util.List;

import app.navconfig.GeoUtils;
import app.navconfig.StatusColors;
import app.traffic.model.TrafficData;

import overlay.FenceOverlay;

public class TrafficRouteLine implements RouteLine {

    private final String tag = "MainRouteLine";
    private final CommonMap map;
    /**
     * Created by the first setPoints, and set back to null by remove or by finishRoute when there
     * is no split.
     */
    public Polyline polyline;
    private final LineOptions options;
    private boolean visible = true;

    //未经过区域 颜色
    private int mainColor = Color.rgb(23, 131, 242);
    //firstIndex 之后区域 颜色
    private int passedColor = Color.rgb(162, 174, 187);

    //已经过区域 颜色
    private int defaultColor = 0xFF91A0B4;

    /**
     * A value of 0 or less means the route is not split; any positive value is the point index
     * where the split starts.
     */
    private int firstIndex = -1;

    private final List<LatLng> points = new ArrayList<>();
    private final List<TrafficData> trafficInfos = new ArrayList<>();

    //车辆在路线上的位置：点下标 + 段内比例
    private double progress = 0;
    /**
     * Set by finishRoute; while true, car updates and color refreshes return at once.
     */
    private boolean stopped = false;

    public TrafficRouteLine(CommonMap map) {
        this.map = map;

        options = new LineOptions()
                .color(mainColor)
                .width(30.0);

        options.a(false);
        options.visible(true);
        options.I(2);
        options.J(2);
        options.H(1);
    }

    @Override
    public void setVisible(boolean visible) {
        // The flag is kept so updateStyle can AND with it, and options is updated so a polyline
        // made later by setPoints starts with the same visibility.
        this.visible = visible;
        if (options != null) options.visible(visible);
        if (polyline != null) polyline.setVisible(visible);
    }

    @Override
    public Polyline getMainPolyline() {
        return TrafficLineUtil.mainPolyline(this);
    }

    @Override
    public Polyline getBorderPolyline() {
        return TrafficLineUtil.borderPolyline(this);
    }

    @Override
    public void updateStyle(LineOptions main, LineOptions border) {
        // The border style supplies only passedColor here; the main style's color, visibility,
        // width and zIndex go to options and to any live polyline.
        if (main != null) mainColor = main.getColor();
        if (border != null) passedColor = border.getColor();

        if (options != null && main != null) {
            options.color(mainColor);
            options.visible(visible && main.isVisible());
            options.width(main.getWidth());
            options.zIndex(main.getZIndex());

            if (polyline != null) {
                polyline.setColor(options.getColor());
                polyline.setVisible(options.isVisible());
                polyline.setWidth(options.getWidth());
                polyline.setZIndex(options.getZIndex());
            }
        }

        //update visible flag
        if (main != null) {
            // A hidden style hides the line; a visible style does not show a line hidden before.
            this.visible = (this.visible && main.isVisible());
        }
        // Border visibility changes only the flag, not options or the polyline, so it shows up
        // only through later updateStyle calls.
        if (border != null) {
            this.visible = (this.visible && border.isVisible());
        }
    }

    @Override
    public void setPoints(List<LatLng> pointsList) {
        if (pointsList == null || pointsList.size() == 0) {
            return;
        }

        DLog.d(tag, "setPoints  - points.size " + pointsList.size());

        // New points restart the line: stopped is cleared and progress goes back to 0, so colors
        // are laid out again from the first point.
        stopped = false;
        this.progress = 0d;

        points.clear();
        points.addAll(pointsList);

        if (polyline != null) {
            polyline.setPoints(points);
        } else {
            options.points(points);
            polyline = map.addPolyline(options);
        }

        // Resets the erase index to -1 so no value from an earlier route carries over.
        if (polyline != null) polyline.setEraseIndex(-1);
        refreshColoredSegments();
    }

    @Override
    public void updateCarPosition(int index, int startIndex, LatLng carPosition) {
        if (stopped) {
            return;
        }

        if (points == null || map == null) {
            return;
        }

        if (index >= points.size()) {
            return;
        }
        // With startIndex 0 or less, index is decremented below, so index 0 would become -1; such
        // calls are dropped.
        if (index <= 0 && startIndex <= 0) {
            return;
        }

        // After this step back, the segment measured runs from points[index-1] to points[index].
        if (startIndex <= 0) {
            index--;
        }

        int lastI = points.size() - 1;
        LatLng start = null;
        LatLng end = null;
        // At the last point there is no segment, so step stays 0 and progress becomes lastI.
        if (index < lastI) {
            start = points.get(index);
            end = points.get(index + 1);
        }

        float step = 0;
        if (start != null && end != null) {
            float routeSegmentDis = GeoUtils.distance(start, end);

            float startToCarDis = GeoUtils.distance(start, carPosition);

            float carToEndDis = GeoUtils.distance(carPosition, end);

            // If the car is farther from the segment end than the segment is long, it has not
            // reached this segment yet, and progress is left unchanged.
            if (carToEndDis > routeSegmentDis) {
                DLog.d(tag, "carToEndDis = " + carToEndDis + "  routeSegmentDis = " + routeSegmentDis + " return 小车还未走完上一段");
                return;
            }

            // Example: a 100 m segment with the car 40 m from its start at index 5 gives step 0.4
            // and progress 5.4; a zero-length segment, or a car past the end, returns instead.
            if (routeSegmentDis != 0 && routeSegmentDis >= startToCarDis) {
                step = startToCarDis / routeSegmentDis;
            } else {
                //大概率重复点
                DLog.d(tag, "routeSegmentDis = " + routeSegmentDis + "  startToCarDis = " + startToCarDis + " 大概率重复点");
                return;
            }
        }

        progress = index + step;
        if (Double.isNaN(progress)) {
            return;
        }

        refreshColoredSegments();
        if (polyline != null) {
            // The erase index gets the whole segment index only, without the fraction in progress.
            polyline.setEraseIndex(index);
        }
    }

    private void refreshColoredSegments() {
        if (stopped) {
            return;
        }

        if (map == null || polyline == null || points == null || points.isEmpty()) {
            return;
        }

        // Entries are added in route order, each with a color and a length counted in point
        // indices.
        List<w_2> strokeColorValues = new ArrayList<>();

        int lastIndex = points.size() - 1;

        // The stretch already passed, from 0 to progress, gets defaultColor, but only when
        // progress lies within the route.
        if (progress > 0) {
            if (progress <= lastIndex) {
                strokeColorValues.add(new w_2(defaultColor, progress));
            }
        }

        // A span holding progress adds only its remaining part, and spans wholly ahead add their
        // full length. Example: at progress 5.4, spans 3–10 and 10–20 add 4.6 and 10, while a span
        // 0–3 is skipped.
        if (trafficInfos.size() > 0) {
            for (TrafficData trafficInfo : trafficInfos) {
                if (progress >= trafficInfo.fromIndex && progress <= trafficInfo.toIndex) {
                    double temp = trafficInfo.toIndex - progress;
                    if (temp > 0) {
                        strokeColorValues.add(new w_2(trafficInfo.color, temp));
                    }
                } else if (trafficInfo.fromIndex >= progress) {
                    double temp = trafficInfo.toIndex - trafficInfo.fromIndex;
                    if (temp > 0) {
                        strokeColorValues.add(new w_2(trafficInfo.color, temp));
                    }
                }
            }
        } else {
            // Without traffic data, colors depend on firstIndex. Example: lastIndex 20, firstIndex
            // 8, progress 5.4 gives 5.4 default, 2.6 mainColor and 12 passedColor. Once progress
            // reaches firstIndex, only passedColor is added for the rest.
            if (firstIndex <= 0) {
                //no split
                double temp = lastIndex - progress;
                if (temp > 0) {
                    strokeColorValues.add(new w_2(mainColor, temp));
                }
            } else if (firstIndex > progress) {
                double temp = firstIndex - progress;
                if (temp > 0) {
                    strokeColorValues.add(new w_2(mainColor, temp));
                }

                temp = lastIndex - firstIndex;
                if (temp > 0) {
                    strokeColorValues.add(new w_2(passedColor, temp));
                }
            } else {
                double temp = lastIndex - progress;
                if (temp > 0) {
                    strokeColorValues.add(new w_2(passedColor, temp));
                }
            }
        }

        // Any Throwable from setColors is caught and not rethrown to the caller.
        try {
            if (polyline != null && strokeColorValues.size() > 0) {
                polyline.setColors(strokeColorValues);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void finishRoute() {
        // stopped is set before the null checks, so car updates stop even when no polyline exists.
        stopped = true;
        if (polyline == null || map == null) {
            return;
        }

        // Example: with 21 points and firstIndex 8, the line keeps points 8 to 20 and one
        // passedColor entry of length 13.
        if (firstIndex > 0 && firstIndex < points.size()) {
            //只保留 firstIndex 之后的路段
            List<LatLng> newPoints = new ArrayList<>(points.subList(firstIndex, points.size()));
            polyline.setPoints(newPoints);

            int temp = points.size() - firstIndex;
            w_2 value = new w_2(passedColor, temp);
            List<w_2> colorValues = new ArrayList<>();
            colorValues.add(value);
            polyline.setColors(colorValues);
        } else {
            // Once removed, the polyline is null, so the next setPoints creates a fresh one.
            map.removePolyline(polyline);
            polyline = null;
        }
    }

    @Override
    public void updatePoints(List<LatLng> points) {
        TrafficLineUtil.applyPoints(this, points);
    }

    @Override
    public void setRouteSegments(List<LatLng> pointsList, List<LatLng> borderPoints) {
        TrafficLineUtil.applyRouteSegments(this, pointsList, borderPoints);
    }

    @Override
    public void initRoute(String routeId, int firstLimitGrade, List<Integer> trafficIndices) {
        // This class ignores the reserved flag in initRouteWithFlag, so initRoute behaves the same
        // whichever flag is passed.
        initRouteWithFlag(routeId, firstLimitGrade, trafficIndices, false);
    }

    @Override
    public void initRouteWithFlag(String routeId, int firstLimitGrade, List<Integer> trafficIndices, boolean reserved) {

        this.firstIndex = firstLimitGrade;
        // Clearing stopped lets a finished route be set up again.
        stopped = false;

        DLog.d(tag, "init   firstIndex = " + firstIndex);

        // setTrafficData reads firstIndex, so it must be assigned first, as it is just above.
        setTrafficData(trafficIndices);
    }

    @Override
    public void setAnimated(boolean animated) {
    }

    /**
     * Reads the input as triples of (status, fromIndex, toIndex), each status turned into a color
     * by StatusColors. If the size is not a multiple of 3, the list stays empty and only a log
     * line is written.
     */
    public void setTrafficData(List<Integer> trafficIndices) {
        trafficInfos.clear();

        if (trafficIndices != null && trafficIndices.size() > 0) {
            int size = trafficIndices.size();
            if (size % 3 != 0) {
                DLog.d(tag, "[getTrafficData] trafficIndex size cannot be divided by 3 exactly, size = " + size);
            } else {
                // Example with firstIndex 8: triples ending at 5, 8 and 12 become 0–5 and 5–8 in
                // statusColor, then 8–12 in themedStatusColor. Only the first triple that crosses
                // firstIndex is split in two, and every later crossing triple keeps its own from
                // and to in the themed color.
                if (firstIndex > 0) {
                    //切分，所有的trafficInfo需要分段
                    boolean isPar = false;
                    for (int i = 0; i < size; i = i + 3) {
                        TrafficData trafficInfo = new TrafficData();
                        int trafficColor = trafficIndices.get(i);
                        int toIndex = trafficIndices.get(i + 2);

                        if (toIndex <= firstIndex) {
                            int firstColor = StatusColors.statusColor(trafficColor);
                            trafficInfo.color = firstColor;
                            trafficInfo.fromIndex = trafficIndices.get(i + 1);
                            trafficInfo.toIndex = toIndex;

                            DLog.d(tag, "第一段 trafficInfo = " + trafficInfo);
                            trafficInfos.add(trafficInfo);
                        } else if (!isPar) {

                            int firstColor = StatusColors.statusColor(trafficColor);
                            trafficInfo.color = firstColor;
                            trafficInfo.fromIndex = trafficIndices.get(i + 1);
                            trafficInfo.toIndex = firstIndex;

                            DLog.d(tag, "第一段 trafficInfo. = " + trafficInfo);
                            trafficInfos.add(trafficInfo);

                            int secondColor = StatusColors.themedStatusColor(trafficColor, false);
                            TrafficData trafficInfo1 = new TrafficData();
                            trafficInfo1.color = secondColor;
                            trafficInfo1.fromIndex = firstIndex;
                            trafficInfo1.toIndex = toIndex;
                            trafficInfos.add(trafficInfo1);

                            isPar = true;

                            DLog.d(tag, "第二段 trafficInfo. = " + trafficInfo1);
                        } else {
                            int secondColor = StatusColors.themedStatusColor(trafficColor, false);
                            trafficInfo.color = secondColor;
                            trafficInfo.fromIndex = trafficIndices.get(i + 1);
                            trafficInfo.toIndex = toIndex;

                            DLog.d(tag, "第二段 trafficInfo = " + trafficInfo);
                            trafficInfos.add(trafficInfo);
                        }
                    }
                } else {
                    //不切分
                    for (int i = 0; i < size; i = i + 3) {
                        TrafficData trafficInfo = new TrafficData();
                        int color = StatusColors.statusColor(trafficIndices.get(i));
                        trafficInfo.color = color;
                        trafficInfo.fromIndex = trafficIndices.get(i + 1);
                        trafficInfo.toIndex = trafficIndices.get(i + 2);

                        DLog.d(tag, "不分段 trafficInfo = " + trafficInfo);
                        trafficInfos.add(trafficInfo);
                    }
                }

            }
        }

        // The refresh has no effect until a polyline exists, or while stopped is true.
        refreshColoredSegments();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public Polyline getPolyline() {
        return polyline;
    }

    @Override
    public void remove() {
        // Only the polyline is dropped; points, spans and progress stay and are reused by the next
        // setPoints.
        if (map == null) {
            return;
        }
        if (polyline != null) {
            map.removePolyline(polyline);
            polyline = null;
        }
    }

    @Override
    public void resetRoute() {
        TrafficLineUtil.resetState(this);
    }

    @Override
    public List<FenceOverlay> getTrafficSegments() {
        return TrafficLineUtil.trafficSegments(this);
    }
}
