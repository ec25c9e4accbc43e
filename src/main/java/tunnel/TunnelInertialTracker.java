/*
 * Decides whether inertial navigation may be used along a route and tracks where the current
 * position sits relative to the tunnel segments on that route. updateRouteInfo must run first,
 * with a listener already set through setStateListener: it resets state, computes the gaps between
 * route points and merges the tunnel sections into TunnelSegment entries. After that,
 * updateRouteLocation (matched points) and onSensorLocation (sensor points) both feed
 * updateTunnelState, which moves tunnelState among 0, 16, 32, 33 and 48 and, on transitions,
 * starts or stops the InertialNavigator and the speed-difference tracker. canInertialNavigate then
 * applies the mode read from InertialConfig: mode 1 allows inertial use only near or inside a
 * tunnel, mode 2 only outside tunnels, mode 3 both, and mode 0 never.
 */
package tunnel;

import androidx.annotation.Nullable;

import app.inertial.DatumPoint;
import app.inertial.InertialReporter;
import app.inertial.RouteSection;
import app.inertial.TunnelSegment;
import app.location2.InertialConfig;
import app.util.DistanceComparator;
import app.util.GeoUtil;
import app.util.TimeUtil;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.d_2;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.f;

import inertial.nav.InertialNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TunnelInertialTracker
 * 基于三档策略，判断定位状态和隧道情况，实现在隧道或弱GPS环境下进行惯导位置补偿。
 */
public class TunnelInertialTracker implements InertialSource {
    public static final String TAG = "b";
    // 路线点集合
    private List<d_2> routePoints;

    // 路线相邻点间距集合
    private List<Double> distances;
    
    // 路线隧道链路信息
    private List<RouteSection> tunnelInfoList;

    // 路线隧道信息集合
    private List<TunnelSegment> tunnelList;

    // 当前隧道信息
    private TunnelSegment currentTunnel;

    //惯导使用中标记
    private volatile boolean inertialActive;

    //惯导起始时间
    private long inertialStartTime = -1;

    // 最新路线绑定位置点
    private volatile DatumPoint routeLocation;

    // 最新传感器位置
    private volatile DatumPoint latestLocation;

    // 惯导状态监听器
    private volatile InertialNavigator stateListener = null;

    /**
     * Created fresh by each updateRouteInfo call over the gap list. It receives start points while
     * tunnelState is 32 or 33 and a stop point when the state turns 48. It is set to null once
     * reportSpeedDiff runs, so at most one report is made per route.
     */
    private InertialReporter.SpeedDiffTracker tunnelCalculator;

    //隧道状态：0 - 无位置; 16 - 非隧道; 32 - 接近隧道入口; 33 - 隧道内; 48 - 已通过隧道
    private int tunnelState = 0;

    /**
     * Fixed at construction to 1, 2 or 3 from InertialConfig, or to 0 when inertial is disabled or
     * the configured scene is any other value; 0 makes updateRouteInfo and updateRouteLocation
     * return at once and canInertialNavigate return false.
     */
    private final int mode;

    public TunnelInertialTracker() {
        this.mode = readInertialMode();
    }

    /**
     * 隧道长度计算（基于传入隧道offset数据计算）
     */
    private void calculateTunnelLength() {
        try {
            // The first section seeds the open node; a null or empty list leaves tunnelList
            // exactly as updateRouteInfo set it.
            if (this.tunnelInfoList != null && this.tunnelInfoList.size() > 0) {
                tunnelList = new ArrayList<>();
                int gid = this.tunnelInfoList.get(0).getPointCount();
                int st = this.tunnelInfoList.get(0).getStartOffset();
                int et = this.tunnelInfoList.get(0).getEndOffset();
                TunnelSegment node = new TunnelSegment(gid, st, et);
                // A section is merged into the open node when the node's end index equals that
                // section's getPointCount() value, and the node's end then moves to the section's
                // start offset; otherwise the open node is closed and a new one starts from the
                // section.
                for (int i = 1; i < this.tunnelInfoList.size(); i++) {
                    if (node.getEndIndex() == this.tunnelInfoList.get(i).getPointCount()) {
                        int newET = this.tunnelInfoList.get(i).getStartOffset();
                        node.setEndIndex(newET);
                    } else {
                        // Length and endpoints are filled only when routePoints reaches the node's
                        // end index; otherwise the node is still added, without those fields being
                        // set here.
                        if (this.routePoints != null && this.routePoints.size() > node.getEndIndex()){
                            d_2 sp = this.routePoints.get(node.getStartIndex());
                            d_2 ep = this.routePoints.get(node.getEndIndex());
                            double len = GeoUtil.routeDistance(this.routePoints, node.getStartIndex(), node.getEndIndex());
                            node.setLength(len);
                            node.setStartPoint(sp);
                            node.setEndPoint(ep);
                        }
                        tunnelList.add(node);

                        gid = this.tunnelInfoList.get(i).getPointCount();
                        st = this.tunnelInfoList.get(i).getStartOffset();
                        et = this.tunnelInfoList.get(i).getEndOffset();
                        node = new TunnelSegment(gid, st, et);
                    }
                }
                // The last open node is closed the same way after the loop, so the list always
                // ends with it.
                if (this.routePoints != null && this.routePoints.size() > node.getEndIndex()){
                    d_2 sp = this.routePoints.get(node.getStartIndex());
                    d_2 ep = this.routePoints.get(node.getEndIndex());
                    double len = GeoUtil.routeDistance(this.routePoints, node.getStartIndex(), node.getEndIndex());
                    node.setLength(len);
                    node.setStartPoint(sp);
                    node.setEndPoint(ep);
                }
                tunnelList.add(node);
                DLog.d(TAG + "### calculateTunnelLength mTunnelList size = " + tunnelList.size());
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, which leaves tunnelList holding only the
            // nodes added before the failure.
            DLog.d(TAG + "### calculateTunnelLength Exception:" + e);
        }
    }

    /**
     * 模式3：组合模式，启用隧道和非隧道启动惯导。
     *
     * @return 是否可以使用惯导
     */
    private boolean canInertialInMode3() {
        switch (tunnelState) {
            case 16: // 非隧道
            case 48: // 已通过隧道
                return canInertialInNonTunnel();
            case 32: // 接近隧道入口
            case 33: // 位于隧道之中
                return canStartTunnelInertial();
            default:
                return false;
        }
    }

    /**
     * 模式2：非隧道模式，仅在非隧道场景使用惯导。
     *
     * @return 是否可以使用惯导
     */
    private boolean canInertialInMode2() {
        switch (tunnelState) {
            case 16: // 非隧道
            case 48: // 已通过隧道
                return canInertialInNonTunnel();
            default:
                return false;
        }
    }

    /**
     * 模式1：传统隧道模式，仅隧道使用惯导。
     *
     * @return 是否可以使用惯导
     */
    private boolean canInertialInMode1() {
        switch (tunnelState) {
            case 32: // 接近隧道入口
            case 33: // 位于隧道之中
                return canStartTunnelInertial();
            default:
                return false;
        }
    }

    /**
     * 判断是否可以启动隧道惯导逻辑（惯导中或初次启动）。
     *
     * @return 是否可以启动惯导
     */
    private boolean canStartTunnelInertial() {
        // While a session is active, tunnel use stays allowed until getMaxTimeTunnel() has passed
        // since inertialStartTime. After that, inertialActive stays true, so each later call
        // returns false (and in mode 1 calls stop(3) again) until determineTunnelState, a mode-1
        // entry into state 32 or 33, or updateRouteInfo resets it.
        if (inertialActive) {
            if (TimeUtil.isExpired(inertialStartTime, InertialConfig.getMaxTimeTunnel())) {
                if (mode == 1 && stateListener != null) {
                    stateListener.stop(3);
                }
                return false;
            }
            return true;
        } else {
            // A new session needs checkConditionsMet to pass with the getNoGpsLeast() interval and
            // the tunnel rule, which rejects a bound point from inertial_global; on success the
            // start time is stamped here.
            if (checkConditionsMet(InertialConfig.getNoGpsLeast(), true) == 0) {
                inertialActive = true;
                inertialStartTime = System.currentTimeMillis();
                return true;
            } else {
                inertialActive = false;
                return false;
            }
        }
    }

    /**
     * 判断是否可以在非隧道场景使用惯导。
     *
     * @return 是否可以使用惯导
     */
    private boolean canInertialInNonTunnel() {
        // Non-tunnel use is capped by comparing the listener's count with getMaxCountNonTunnel(),
        // and it also needs checkConditionsMet with an interval of 1 and the non-tunnel rule; with
        // a null listener it returns false.
        if (stateListener != null && stateListener.getCount() < InertialConfig.getMaxCountNonTunnel()) {
            return checkConditionsMet(1, false) == 0;
        } else {
            DLog.d(TAG + "### canInertialInNonTunnel = false, because exceeding the maximum number of inertial");
            return false;
        }
    }

    private void updateTunnelState(DatumPoint location) {
        if (location == null) {
            return;
        }

        int newState = determineTunnelState(location);
        int oldState = tunnelState;

        // States are grouped by their high nibble. 32 and 33 both give 2, so a move between
        // approach and inside only updates the value, while 16 (1), 48 (3) and 0 (0) differ; side
        // effects therefore run only when the group changes.
        if (newState >> 4 == oldState >> 4) {
            tunnelState = newState;
            return;
        }

        // A jump straight from 16 to 48, with no 32 or 33 recorded in between, reports start
        // failure code -4 for this location.
        if (oldState == 16 && newState == 48) {
            InertialReporter.reportStartFailure(-4, location);
        }

        tunnelState = newState;
        DLog.d(TAG + "### mCurrentTunnelState = " + tunnelState);

        switch (tunnelState) {
            // Returning to state 16 resets the listener's count, which canInertialInNonTunnel
            // compares against its maximum.
            case 16:
                if (stateListener != null) {
                    stateListener.setCount(0);
                }
                break;
            case 48:
                if (tunnelCalculator != null) {
                    // When the exit point came from inertial_global, only the stop point is stored
                    // and the tracker is kept, so updateRouteLocation can finish the report on a
                    // later non-inertial point; otherwise the report is sent now, with
                    // latestLocation as the stop.
                    if ("inertial_global".equals(location.getProvider())) {
                        tunnelCalculator.setStop(location.copy());
                    } else {
                        tunnelCalculator.setStop(latestLocation);
                        tunnelCalculator.setGpsStop(location.copy());
                        tunnelCalculator.reportSpeedDiff();
                        tunnelCalculator = null;
                    }
                }
                if (mode == 1 && stateListener != null) {
                    stateListener.stop(1);
                }
                break;
            case 32:
            case 33:
                // In mode 1, reaching approach or inside resets the session, so
                // canStartTunnelInertial must check its conditions again, and then starts the
                // navigator; modes 2 and 3 start it from updateRouteInfo instead.
                if (mode == 1 && stateListener != null) {
                    inertialActive = false;
                    inertialStartTime = -1;
                    stateListener.start();
                }
                break;
            default:
                break;
        }
    }

    private int readInertialMode() {
        if (InertialConfig.isInertialEnabled()) {
            int scene = InertialConfig.getSceneEnabled();
            if (scene == 1
                    || scene == 2
                    || scene == 3) {
                return scene;
            }
        }
        return 0;
    }

    /**
     * 判断是否接近有效的隧道点。
     *
     * @return 是否靠近隧道有效区域
     */
    private boolean isTunnelExitNear(DatumPoint location, TunnelSegment tunnelSegment) {
        // Returns false when no gap list exists yet or when it has fewer entries than the
        // segment's start index.
        if (distances == null || distances.size() < tunnelSegment.getStartIndex()) {
            return false;
        }

        // getSpeed() serves as the location's route index. The sum covers the gaps from that index
        // up to the gap ending at the segment's start, less getOffset(). Example: index 10, offset
        // 12, start index 13 and gaps 30, 40, 50 give 120 - 12 = 108, which counts as near when
        // getBuffer() is at least 108.
        int startIndex = location.getSpeed();
        int endIndex = tunnelSegment.getStartIndex() - 1;

        // 逐段累加
        double distanceToTunnel = 0;
        for (int i = startIndex; i <= endIndex && i < distances.size(); i++) {
            // The gaps are summed at full precision.
            distanceToTunnel += distances.get(i);
        }

        return distanceToTunnel - location.getOffset() <= InertialConfig.getBuffer();
    }

    /**
     * 检查时间与数据有效性条件。
     */
    private int checkConditionsMet(int interval, boolean withTunnelCond) {
        // Returns 0 when all checks pass, else a negative code: -2 when the DIDILocation from
        // f.g().h() is null or TimeUtil.isWithin(its r(), interval) holds, -3 when no route point
        // is held or its local time is expired at interval + 1, -4 for the non-tunnel rule and -5
        // for the tunnel rule. Callers test only for 0.
        DIDILocation didiLocation = f.g().h();
        if (didiLocation != null && !TimeUtil.isWithin(didiLocation.r(), interval)) {
            if (routeLocation != null && !TimeUtil.isExpired(routeLocation.getLocalTime(), interval + 1)) {
                // The non-tunnel rule refuses an inertial_global bound point only before any
                // inertial use (no listener, or a count of 0); the tunnel rule always refuses it.
                if (!withTunnelCond && hasNoInertialUsed() && routeLocation.getProvider().equals("inertial_global")) {
                    DLog.d(TAG + "### isConditionsMet = false, because the latest bound point is not from GPS for the beginning of non-tunnel inertial");
                    return -4;
                } else if (withTunnelCond && routeLocation.getProvider().equals("inertial_global")) {
                    DLog.d(TAG + "### isConditionsMet = false, because the latest bound point is not from GPS for the beginning of tunnel inertial");
                    return -5;
                }
                return 0;
            } else {
                DLog.d(TAG + "### isConditionsMet = false, because there is no correct DatumPoint");
                return -3;
            }
        } else {
            DLog.d(TAG + "### isConditionsMet = false, because there has gps point within the time = " + interval);
            return -2;
        }
    }

    /**
     * 根据当前位置判断所处隧道状态。
     *
     * @param location 当前位置
     * @return 隧道状态代码
     */
    private int determineTunnelState(DatumPoint location) {
        // noTunnel starts as 16 for any location and 0 for null; passing a tunnel ORs in 48, and
        // 16 | 48 is 48.
        int noTunnel = 0;
        noTunnel |= location == null
                ? 0 // 无位置
                : 1 << 4; // 有位置

        if (location != null && tunnelList != null && tunnelList.size() > 0) {
            int offset = location.getSpeed();
            // Every branch returns, so each call examines only the first segment not yet finished,
            // in list order. A segment the index has passed is marked finished and yields 48, and
            // the next call moves on to the following segment.
            for (TunnelSegment tunnel : tunnelList) {
                if (tunnel == null || tunnel.isFinished()) continue;
                if (offset < tunnel.getStartIndex()) {
                    if (isTunnelExitNear(location, tunnel)) {
                        currentTunnel = tunnel;
                        return 32; // 接近隧道入口
                    } else {
                        return noTunnel;
                    }
                } else if (offset >= tunnel.getStartIndex() && offset < tunnel.getEndIndex()) {
                    currentTunnel = tunnel;
                    return 33; // 位于隧道之中
                } else {
                    currentTunnel = null;
                    inertialActive = false;
                    inertialStartTime = -1;
                    tunnel.setFinished(true);
                    if (stateListener != null) {
                        // The listener's getSpeed() value is taken as the inertial length for this
                        // tunnel; in mode 1 a positive value is reported against the segment.
                        double inertialLength = stateListener.getSpeed();
                        DLog.d(TAG + "### pass tunnel, tunnelInfo len = " + tunnel.getLength() + "; inertialLength = " + inertialLength);
                        if (mode == 1 && inertialLength > 0) {
                            InertialReporter.reportProductivity(tunnel, inertialLength);
                        }
                    }
                    noTunnel |= 48;
                    return noTunnel; // 已通过隧道
                }
            }
            // Reached when every segment is null or finished, giving 16.
            return noTunnel; // 无未通过的隧道
        } else {
            return noTunnel;
        }
    }

    /**
     * 获取最近合理的隧道绑定点。
     *
     * @return 可信的 DatumPoint 或 null
     */
    @Override
    public @Nullable
    DatumPoint getBoundPoint() {
        // Picks the newer of the route point and the sensor point by local time, preferring the
        // route point on a tie. It returns a copy only if that time is within getNoGpsLeast() + 1,
        // and null otherwise.
        DatumPoint candidate = null;
        if (routeLocation != null && latestLocation != null) {
            candidate = routeLocation.getLocalTime() >= latestLocation.getLocalTime()
                    ? routeLocation
                    : latestLocation;
            candidate = candidate.copy();
        } else if (routeLocation != null) {
            candidate = routeLocation.copy();
        } else if (latestLocation != null) {
            candidate = latestLocation.copy();
        }
        if (candidate != null && TimeUtil.isWithin(candidate.getLocalTime(), InertialConfig.getNoGpsLeast() + 1)) {
            return candidate;
        }
        return null;
    }

    @Override
    public void updateInertialTime(long gpsMillis) {
        // Changes the held route point in place, so its refreshed local time keeps it inside the
        // freshness windows of getBoundPoint and checkConditionsMet.
        if (routeLocation != null) {
            routeLocation.setGpsTime(gpsMillis);
            routeLocation.setLocalTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onSensorLocation(DatumPoint location) {
        latestLocation = location;
        // tunnelState is read before updateTunnelState runs, so the start point is passed only
        // when approach or inside was already recorded by an earlier update.
        if (tunnelState == 32 || tunnelState == 33) {
            if (tunnelCalculator != null) {
                tunnelCalculator.setStart(location);
            }
        }
        updateTunnelState(location);
    }

    @Override
    public float getTunnelLength() {
        if (currentTunnel != null) {
            // The current segment's getSpeed() is returned as the length; -1 means currentTunnel
            // is null, for example after a tunnel is passed or the route is updated.
            return currentTunnel.getSpeed();
        } else {
            return -1;
        }
    }

    @Override
    public boolean canInertialNavigate() {
        switch (mode) {
            case 1:
                return canInertialInMode1();
            case 2:
                return canInertialInMode2();
            case 3:
                return canInertialInMode3();
            default:
                return false;
        }
    }

    /**
     * 更新路线上匹配点。
     *
     * @param location 地图匹配点
     */
    public void updateRouteLocation(DatumPoint location) {
        if (this.mode == 0) {
            return;
        }
        if (location == null) {
            DLog.d(TAG + "### updateLocationOnRoute error");
            return;
        }

        // A negative route index marks a point that is not on the route. The point is dropped and,
        // outside mode 1, the navigator is stopped with code 5 once a sensor point exists.
        if (location.getSpeed() < 0) {
            if (mode != 1 && latestLocation != null && stateListener != null) {
                stateListener.stop(5);
            }
            return;
        } else {
            DLog.d(TAG + "### updateLocationOnRoute " + location);
        }

        routeLocation = location;
        // Finishes a report left pending at a tunnel exit. The first non-inertial point whose
        // index is greater than the stop point's, or equal with an offset at least as large,
        // becomes the GPS stop. Example: with the stop at index 120 and offset 5.0, a point at 120
        // with offset 7.2 reports, while one at 119 waits.
        if (tunnelCalculator != null && tunnelCalculator.getStopPoint() != null) {
            if (!"inertial_global".equals(location.getProvider())) {
                DatumPoint stopPoint = tunnelCalculator.getStopPoint();
                if (location.getSpeed() > stopPoint.getSpeed() || (location.getSpeed() == stopPoint.getSpeed() && location.getOffset() >= stopPoint.getOffset())) {
                    tunnelCalculator.setGpsStop(location);
                    tunnelCalculator.reportSpeedDiff();
                    tunnelCalculator = null;
                }
            }
        }

        updateTunnelState(routeLocation);
    }

    /**
     * 更新路线点信息。
     *
     * @param routePoints   路线点
     * @param tunnelSegments 隧道路段信息
     */
    public void updateRouteInfo(List<d_2> routePoints, List<RouteSection> tunnelSegments) {
        // A listener must be set first; with none, or in mode 0, the route is ignored and the
        // earlier state is kept.
        if (mode == 0 || stateListener == null) {
            return;
        }
        if (stateListener != null) {
            // Stops any running session with code 2, then clears every per-route field before
            // rebuilding.
            stateListener.stop(2);
        }
        DLog.d(TAG + "### updateRouteInfo");
        tunnelState = 0;
        this.routePoints = routePoints;
        this.tunnelInfoList = tunnelSegments;
        inertialActive = false;
        inertialStartTime = -1;
        distances = new ArrayList<>();
        tunnelList = new ArrayList<>();
        currentTunnel = null;
        routeLocation = null;
        latestLocation = null;

        if (routePoints != null && routePoints.size() > 1) {
            for (int i = 1; i < routePoints.size(); i++) {
                // distances[i] holds the gap between route points i and i + 1, so the list has one
                // fewer entry than routePoints.
                distances.add(i - 1, GeoUtil.distance(routePoints.get(i - 1), routePoints.get(i)));
            }
        }
        if (this.tunnelInfoList != null && tunnelInfoList.size() > 0) {
            // Collections.sort reorders the caller's list in place before calculateTunnelLength
            // merges adjacent sections.
            Collections.sort(tunnelInfoList, new DistanceComparator());
            DLog.d(TAG + "### updateTunnelLinkInfo mTunnelInfoList size = " + tunnelInfoList.size());
            calculateTunnelLength();
        }

        // A tracker is created even when the route has no tunnels.
        tunnelCalculator = new InertialReporter.SpeedDiffTracker(distances);

        if (stateListener != null) {
            stateListener.setRoute(routePoints, distances);
            // Modes 2 and 3 start the navigator as soon as the route has at least one gap; mode 1
            // waits until updateTunnelState reaches 32 or 33.
            if (distances != null && distances.size() > 0 && mode != 1) {
                stateListener.start();
            }
        }
    }

    /**
     * True when there is no listener or its count is zero; checkConditionsMet uses this for its
     * non-tunnel rule.
     */
    private boolean hasNoInertialUsed() {
        return stateListener == null || stateListener.getCount() == 0;
    }

    /**
     * With the listener cleared, updateRouteInfo ignores new routes and canInertialInNonTunnel
     * returns false.
     */
    public void clearStateListener() {
        stateListener = null;
    }

    public void setStateListener(InertialNavigator stateListener) {
        this.stateListener = stateListener;
    }
}
