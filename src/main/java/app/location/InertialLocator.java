/*
 * Dead-reckons positions along a planned route while GPS is lost inside tunnels.
 * updateTunnelLinkInfo turns the route links into per-segment lengths and merged tunnel ranges.
 * setDatumPoint feeds route-matched GPS positions into a tunnel state machine (updateTunnelState).
 * Reaching or entering a tunnel calls startInertial, which polls once a second until GPS has gone
 * quiet and a fresh GPS datum exists. calculateLocation then runs each second, advancing along the
 * segments by speed times elapsed time and pushing each point to listeners. Leaving the tunnel,
 * timeout, route end, a new route or release stop the run through stopInertial; init must run
 * first or GPS points and listeners are dropped.
 */
package app.location;

import android.content.Context;
import android.util.Pair;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.LonLat;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.Context2;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationUpdateListener;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.WorkHandler;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.inertial.util.FixSizeLinkedList;

import app.util.DistanceComparator;
import app.util.GeoUtil;
import time.TimeSource;
import app.inertial.DatumPoint;
import app.inertial.InertialReporter;
import app.inertial.InertialSample;
import app.inertial.RouteSection;
import app.inertial.TunnelSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 惯导定位管理
 */

public class InertialLocator {
    /**
     * Prefix on every log line here and in ZaldaNixConfig.
     */
    public final static String TAG = "d";

    //隧道状态
    private static final int TUNNEL_BEFORE = 16;
    /**
     * The high nibble (state >> 4) is the major state: BEFORE 16 gives 1, ENTER 32 and INNING 33
     * both give 2, LEAVE 48 gives 3. updateTunnelState acts only when the major state changes, so
     * ENTER to INNING does not restart anything.
     */
    private static final int TUNNEL_ENTER = 32;
    private static final int TUNNEL_INNING = 33;
    private static final int TUNNEL_LEAVE = 48;

    //停止惯导原因
    private static final int TUNNEL_END = 1;
    /**
     * Stop reasons for stopInertial; only TUNNEL_END keeps recorder and passedLocation alive for
     * reports after GPS returns.
     */
    private static final int NEW_REQUEST = 2;
    private static final int TUNNEL_TIMEOUT = 3;
    private static final int EXIT = 4;
    private static final int ROUTE_END = 11;

    //错误码
    private static final int INNER_ERROR = 1;
    /**
     * Codes passed to InertialReporter.reportError.
     */
    private static final int GPS_INVALID = 2;
    private static final int SPEED_INVALID = 3;
    private static final int INNER_EXCEPTION = 100;

    //开启惯导条件检查结果
    private static final int SUCCESS = 0;
    /**
     * Results of checkConditionsMet, alongside SUCCESS (0); MISS_AT_START is reported by
     * updateTunnelState instead.
     */
    private static final int GPS_RECEIVED = -2;
    private static final int REASON_NULL = -3;
    private static final int MISS_AT_START = -4;

    /**
     * Replaced after each successful dead-reckoning step so the next step continues from that
     * segment and offset.
     */
    private DatumPoint inertialDatum;//惯导进行惯导推算的 datum 点
    /**
     * Latest datum from setDatumPoint; start condition and fallback base for the first inertial
     * step.
     */
    private DatumPoint gpsDatum;//上一次收到 gps 时的 datum 点
    /**
     * Base datum for the step in progress; also sent with the stop reason.
     */
    private DatumPoint currentDatum;
    /**
     * Last location sent to listeners, GPS or inertial; its provider decides which datum
     * getDatumPoint uses next.
     */
    private DIDILocation lastLocation;
    /**
     * Set on tunnel exit and consumed by the next updateGpsLocation call.
     */
    private DIDILocation passedLocation;//离开隧道时最后的定位点，用于上报精度
    /**
     * Capacity is gpsCount; speed averaging requires it to be full.
     */
    private FixSizeLinkedList<DIDILocation> gpsLocations;//用于存储最近的 N 个 gps 点集合
    private List<RouteSection> tunnelInfos;//隧道信息集合
    private List<TunnelSegment> tunnelList;//隧道集合
    /**
     * Entry i is the distance from link i to link i+1, so segment i spans links i and i+1.
     */
    private int segmentIndex = -1;//航段分割下标
    private List<Double> segmentLengths;//航段长度
    private List<LonLat> tunnelLinks;//路线轨迹点
    /**
     * 0 until the first in-tunnel start failure is reported, then 1, so that report is sent once
     * per tunnel entry.
     */
    private int notifiedState = 0;
    /**
     * Null before init and after release, when add and remove are ignored.
     */
    private Set<LocationUpdateListener> listeners;//location changed listeners
    /**
     * Last value from getTunnelState; 0 means no tunnel information.
     */
    private int tunnelState;
    /**
     * Written by getTunnelState; -1 means no limit applies.
     */
    private float tunnelLimitSpeed = -1f;//当前隧道限速
    private long lastInertialTime;//惯导上次回调的时间
    private Context context;
    /**
     * Created on the first inertial step; gets a start, a stop at tunnel exit, and a GPS stop
     * before it reports.
     */
    private InertialReporter.SpeedDiffTracker recorder;

    /**
     * Set when a run starts; calculateLocation stops the run once maxTime seconds have passed
     * since it.
     */
    private long startTime = -1L;

    //惯导是否处于运行状态
    private boolean running = false;

    /**
     * 计算定位轨迹点-runnable
     */
    private final Runnable calculateTask = this::runCalculation;
    /**
     * Both tasks are fixed instances, so removeCallbacks in stopInertial can cancel whichever is
     * pending.
     */
    private final Runnable startTask = this::startInertial;
    /**
     * Distance dead-reckoned since the run started or since the last tunnel was passed; compared
     * with tunnel length in the productivity report.
     */
    private double inertialLength;

    /**
     * Cancels both pending tasks, reports the reason only if a run was active, and clears per-run
     * state. TUNNEL_END keeps recorder and passedLocation so the exit accuracy and speed
     * difference can still be reported when GPS comes back.
     */
    private void stopInertial(int reason) {
        //清除定位轨迹回调
        WorkHandler.getInstance().removeCallbacks(startTask);
        // Without this, a queued poll or step could start the run again after the stop.
        WorkHandler.getInstance().removeCallbacks(calculateTask);

        if (running) {
            InertialReporter.reportStopReason(reason, currentDatum);
            DLog.d(TAG + "### stopInertial reason = " + reason);
        }

        running = false;

        inertialDatum = null;
        currentDatum = null;
        lastLocation = null;
        // Any other reason (new route, timeout, route end, exit) drops the pending reports.
        if (reason != TUNNEL_END) {
            recorder = null;
            passedLocation = null;
        }
        segmentIndex = -1;
        inertialLength = 0.0;
    }

    /**
     * calculate location task
     * @param isFirstTime 是否是第一次在隧道内惯导进行计算
     */
    private void calculateLocation(boolean isFirstTime) {
        // With the default maxTime of 1800, a run started at time T stops on the first step after
        // T + 1,800,000 ms; this returns before the repost, so no further step is queued.
        if (isTimeout(startTime, ZaldaNixConfig.getMaxTime())) {
            stopInertial(TUNNEL_TIMEOUT);
            return;
        }
        try {
            // Set before any work so runCalculation keeps the chain going even when this step
            // fails.
            running = true;

            //如果有效的 gps 点存在，则取最新的 gps 点
            DIDILocation validGpsLocation = getValidGpsLocation();
            // A fresh, accurate GPS fix takes priority and is forwarded as-is. Because it becomes
            // lastLocation, the next step bases itself on gpsDatum.
            if (validGpsLocation != null) {
                if (lastLocation != null) {
                    // A correction is reported only when the GPS fix replaces an inertial point.
                    if ("inertial_global".equals(lastLocation.getProvider())) {
                        InertialReporter.reportGpsCorrection(lastLocation, validGpsLocation);
                    }
                }
                DLog.d(TAG + "### calculateLocation last inertial location = "
                        + lastLocation + ", validGpsLocation = " + validGpsLocation);
                lastLocation = DIDILocation.copyOf(validGpsLocation);
                notifyListeners(lastLocation);
            } else {
                //不存在有效的 gps 点时，使用惯导的方式推算
                //更新 CurrentDatumPoint，以上次 gps datum 点或者上次惯导 datum 点为依据
                if (getDatumPoint() != null) {
                    // getDatumPoint is called twice; each call returns a fresh copy() result.
                    currentDatum = getDatumPoint();
                    // Only the call from startInertial passes true, so one recorder is made per
                    // run.
                    if (isFirstTime) {
                        recorder = new InertialReporter.SpeedDiffTracker(segmentLengths);
                        recorder.setStart(currentDatum.copy());
                    }
                    //计算当前速度
                    float currentSpeed = getCurrentSpeed();
                    // The datum's GPS time is pushed forward by local elapsed time. Example:
                    // gpsTime 1,000,000, localTime 5,000, now 7,000 gives 1,002,000.
                    long currentTime = System.currentTimeMillis();
                    long currentGpsTime = currentDatum.getGpsTime() +
                            currentTime - currentDatum.getLocalTime();
                    //计算当前速度下定位点的经纬度
                    Pair<Integer, Integer> result =
                            findSegmentIndexAndOffset(currentDatum, currentSpeed);
                    // The bearing needs the segment's end link, so result.first + 1 must be a
                    // valid link index.
                    if (result == null || tunnelLinks == null || tunnelLinks.size() <= result.first + 1) {
                        DLog.d(TAG + "### calculateLocation findSegmentIndexAndOffset is null");
                        InertialReporter.reportError(INNER_ERROR);
                    } else {
                        // The point is placed on the straight line from the segment's start link,
                        // offset along that segment's bearing.
                        double bearing = GeoUtil.bearing(tunnelLinks.get(result.first),
                                tunnelLinks.get(result.first + 1));
                        LonLat targetLonLat = GeoUtil.destination(
                                tunnelLinks.get(result.first), result.second, bearing);
                        if (targetLonLat != null) {
                            // Speed and bearing come from the computed values; accuracy and
                            // altitude are filled in next.
                            InertialSample mockLocation = new InertialSample(targetLonLat.lon, targetLonLat.lat,
                                    currentGpsTime, currentTime, currentSpeed,
                                    (float) bearing);

                            //沿用上一个惯导点的精度和海拔
                            if (null != lastLocation) {
                                // Accuracy and altitude are carried over from the previous
                                // location; before the first location, the last cached GPS point
                                // supplies them.
                                mockLocation.setAccuracy(lastLocation.getAccuracy());
                                mockLocation.setAltitude(lastLocation.getAltitude());
                            } else {
                                //没有上一个惯导点时，沿用最后一个 GPS 点的精度和海拔
                                if (gpsLocations != null && gpsLocations.size() > 0
                                        && gpsLocations.get(gpsLocations.size() - 1) != null) {
                                    mockLocation.setAccuracy(gpsLocations.get(gpsLocations.size() - 1).getAccuracy());
                                    mockLocation.setAltitude(gpsLocations.get(gpsLocations.size() - 1).getAltitude());
                                }
                            }

                            DLog.d(TAG
                                    +"-onLocationChanged-: type inertial, location: lon=" + mockLocation.getLongitude()
                                    + ", lat=" + mockLocation.getLatitude() + ", speed=" + mockLocation.getSpeed()
                                    + ", bear=" + mockLocation.getBearing()
                                    + ", acc=" + mockLocation.getAccuracy()
                                    + ", time=" + mockLocation.getTime());

                            //设置惯导时间
                            lastInertialTime = System.currentTimeMillis();
                            // The inertial point becomes lastLocation, so getDatumPoint picks
                            // inertialDatum next step.
                            lastLocation = DIDILocation.fromSample(mockLocation, TimeSource.current());
                            notifyListeners(lastLocation);

                            // The provider is marked inertial so updateTunnelState and
                            // setDatumPoint can tell this datum from GPS ones.
                            inertialDatum = new DatumPoint(targetLonLat.lon, targetLonLat.lat,
                                    result.first, result.second, currentGpsTime, currentTime, "inertial_global");
                            // May detect the tunnel exit and stop the run within this same step.
                            updateTunnelState(inertialDatum);
                        } else {
                            DLog.d(TAG + "### calculateLocation targetLonLat is null");
                            InertialReporter.reportError(INNER_ERROR);
                        }
                    }
                } else {
                    DLog.d(TAG + "### calculateLocation no valid DatumPoint");
                    InertialReporter.reportError(GPS_INVALID);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and reported, and the repost below still runs.
            DLog.d(TAG + "### calculateLocation Exception " + e);
            InertialReporter.reportError(INNER_EXCEPTION);
        }

        //每间隔1s重复一次
        WorkHandler.getInstance().postDelayed(calculateTask, 1000L);
    }

    /**
     * 合并相连的隧道信息，并计算各隧道的长度
     */
    private void calculateTunnelLength() {
        // Merges sorted RouteSections that touch end to start into TunnelSegments, each with its
        // route length and entry and exit links. Example: sections [5,9], [9,12], [20,25] become
        // tunnels [5,12] and [20,25]. A merged tunnel keeps the speed of its first section.
        try {
            if (tunnelInfos != null && tunnelInfos.size() > 0) {
                //初始化tunnels
                tunnelList = new ArrayList<>();
                //j 当前隧道信息下标
                int j = 0;
                // j is the index of the section that opened the current tunnel.
                TunnelSegment tunnel = new TunnelSegment(
                        tunnelInfos.get(j).getStartIndex(),
                        tunnelInfos.get(j).getEndIndex(),
                        tunnelInfos.get(j).getSpeed());
                for (int k = 1; k < tunnelInfos.size(); k++) {
                    //有一点联通隧道的情况
                    if (tunnel.getEndIndex() == tunnelInfos.get(k).getStartIndex()) {
                        // Sections that share a link extend the open tunnel.
                        tunnel.setEndIndex(tunnelInfos.get(k).getEndIndex());
                    } else {
                        LonLat startPoint;
                        LonLat endPoint;

                        // Length and end points are set only when the end index is inside the link
                        // list; otherwise the tunnel is still added without them.
                        if (tunnelLinks != null && tunnelLinks.size() > tunnel.getEndIndex()) {
                            startPoint = tunnelLinks.get(tunnel.getStartIndex());
                            endPoint = tunnelLinks.get(tunnel.getEndIndex());
                            //隧道长度为入口到出口的路线长度
                            tunnel.setLength(GeoUtil.routeDistance(tunnelLinks,
                                    tunnel.getStartIndex(), tunnel.getEndIndex()));
                            //设置隧道进口和出口点
                            tunnel.setStartPoint(startPoint);
                            tunnel.setEndPoint(endPoint);
                        }
                        tunnelList.add(tunnel);

                        // A gap closes the open tunnel and opens a new one from section k.
                        j = k;
                        tunnel = new TunnelSegment(
                                tunnelInfos.get(j).getStartIndex(),
                                tunnelInfos.get(j).getEndIndex(),
                                tunnelInfos.get(j).getSpeed());
                    }
                }
                // The loop never closes the last open tunnel, so it is finished here.
                if (tunnelLinks != null && tunnelLinks.size() > tunnel.getEndIndex()) {
                    LonLat startPoint = tunnelLinks.get(tunnel.getStartIndex());
                    LonLat endPoint = tunnelLinks.get(tunnel.getEndIndex());
                    //隧道长度为入口到出口的路线长度
                    tunnel.setLength(GeoUtil.routeDistance(tunnelLinks,
                            tunnel.getStartIndex(), tunnel.getEndIndex()));
                    //设置隧道进口和出口点
                    tunnel.setStartPoint(startPoint);
                    tunnel.setEndPoint(endPoint);
                }
                tunnelList.add(tunnel);
                DLog.d(TAG + "### calculateTunnelLength mTunnelList size = " + tunnelList.size());
            }
        } catch (Exception e) {
            DLog.d(TAG + "### calculateTunnelLength Exception:" + e);
        }
    }

    /**
     * 检查已缓存的 gps 点情况,判断能否用于计算速度
     * 条件：
     * 1. 能获取到 gps 集合
     * 2. 集合是否满了
     * 3. 最后一个点未超时，且相邻点的时间差不超过最大间隔
     *
     * @return 如果缓存的 gps 点满足条件则返回true
     */
    private boolean checkCachedGpsForSpeed() {

        // Returns false when init never ran or after release.
        if (gpsLocations == null) {
            DLog.d(TAG + "### checkCachedGpsForSpeed failed, mGPSLocationList = null");
            return false;
        }

        // The cache must be exactly full (default 3 points).
        if (gpsLocations.size() != ZaldaNixConfig.getGpsCount()) {
            DLog.d(TAG + "### checkCachedGpsForSpeed failed, mGPSLocationList_size != gps_count"
                    + ", list_size = " + gpsLocations.size() + ", gps_count = " + ZaldaNixConfig.getGpsCount());
            return false;
        }

        // The last entry's local time must be within gpsMaxInterval seconds of now.
        if (gpsLocations.get(ZaldaNixConfig.getGpsCount() - 1) != null
                && isTimeout(gpsLocations.get(ZaldaNixConfig.getGpsCount() - 1).getLocalTime(), (ZaldaNixConfig.getGpsMaxInterval()))) {
            DLog.d(TAG + "### checkCachedGpsForSpeed failed, last gps isOutTime");
            return false;
        }

        // Adjacent GPS times (ms) may differ by at most gpsMaxInterval * 1000, 3000 ms by default;
        // a null entry fails the check.
        for (int i = ZaldaNixConfig.getGpsCount() - 1; i > 0; i--) {
            if (gpsLocations.get(i) == null || gpsLocations.get(i - 1) == null) {
                DLog.d(TAG + "### checkCachedGpsForSpeed failed, gps is null");
                return false;
            }
            if (gpsLocations.get(i).getTime() - gpsLocations.get(i - 1).getTime()
                    > ZaldaNixConfig.getGpsMaxInterval() * 1000) {
                DLog.d(TAG + "### checkCachedGpsForSpeed failed, gps diff is out maxInterval");
                return false;
            }
        }

        DLog.d(TAG + "### checkCachedGpsForSpeed succeed");
        return true;
    }

    /**
     * update tunnel state
     */
    private void updateTunnelState(DatumPoint datum) {
        // Map the datum to a state, then react only to a major-state change.
        int result = getTunnelState(datum);
        //只有大状态（状态 >> 4）发生变化时才进行处理，否则只更新小状态
        if ((tunnelState >> 4) != (result >> 4)) {
            //从隧道前直接变为离开隧道，说明进隧道时未能开启惯导
            if (tunnelState == TUNNEL_BEFORE && result == TUNNEL_LEAVE) {
                // BEFORE straight to LEAVE means the datum never fell in ENTER or INNING range, so
                // no start was tried.
                InertialReporter.reportStartFailure(MISS_AT_START, datum);
            }
            // Stored before startInertial runs, because it reads tunnelState to decide whether to
            // keep polling.
            tunnelState = result;
            DLog.d(TAG + "### mCurrentTunnelState = " + tunnelState);
            //在隧道进口或隧道内
            if (tunnelState == TUNNEL_ENTER || tunnelState == TUNNEL_INNING) {
                // A new entry allows one more start-failure report.
                notifiedState = 0;
                startInertial();
            }
            //检查是否离开隧道出口
            else if (tunnelState == TUNNEL_LEAVE) {
                // The last location sent to listeners is compared with the next GPS point in
                // updateGpsLocation.
                passedLocation = lastLocation;
                if (recorder != null && datum != null) {
                    //离开隧道的点为惯导点时，只记录结束点
                    if ("inertial_global".equals(datum.getProvider())) {
                        // The exit datum itself is inertial; the GPS stop is added later by
                        // setDatumPoint.
                        recorder.setStop(datum.copy());
                    } else {//出隧道第一个点为 GPS 时，结束点取隧道最后的惯导点，并记录该 GPS 点
                        // The first point after the tunnel is GPS, so the last inertial datum
                        // closes the run and the report goes out at once.
                        recorder.setStop(inertialDatum);
                        recorder.setGpsStop(datum.copy());
                        //上报算法精度结果后就置为空
                        recorder.reportSpeedDiff();
                        recorder = null;
                    }
                }
                // TUNNEL_END keeps any recorder still open so setDatumPoint can finish it.
                stopInertial(TUNNEL_END);
            }
        } else {
            // Same major state, for example ENTER to INNING: only the stored value changes.
            tunnelState = result;
        }
    }

    /**
     * 计算隧道内惯导点的航段及偏移量
     */
    private Pair<Integer, Integer> findSegmentIndexAndOffset(DatumPoint datum, float curSpeed) {
        // Returns (segment index, offset within that segment), or null when the route data is
        // unusable or the point passes the route end.
        if (datum == null) {
            return null;
        }
        //根据速度和过去的时间计算当前位移
        double distance = curSpeed * ((System.currentTimeMillis() - datum.getLocalTime()) / 1000.0);
        // Added even if this call ends up returning null.
        inertialLength += distance;
        //从当前惯导点的航段开始计算
        int i = datum.getSegmentIndex();
        // The walk starts at the datum's segment; an index past the list means no route data.
        if (null != segmentLengths && i < segmentLengths.size()) {
            //获取当前 datum point 偏移量+总耗时产生的 distance
            double curOffset = datum.getOffset();
            // j below holds the running length from the start of the datum's segment. Example:
            // lengths [100, 50, 80], datum at segment 0 offset 90, 10 speed over 2 s: distance 20,
            // nextOffset 110. j = 100 < 110 so i = 1; j = 150 >= 110 stops. remain = 50 - (150 -
            // 110) = 10, giving (1, 10).
            double nextOffset = curOffset + distance;
            double j = 0;
            //从当前惯导点航段开始，算到符合 nextOffset 的航段
            while (i < segmentLengths.size()) {
                j += segmentLengths.get(i);
                if (nextOffset <= j) break;
                i++;
            }
            // Past the last segment: the run is stopped with ROUTE_END before returning null.
            if (i >= segmentLengths.size()) {
                DLog.d(TAG + "### findSegmentIndexAndOffset next inertial point exceed route.");
                //惯导算到的点超过了路线的终点
                stopInertial(ROUTE_END);
                return null;
            }
            //j - nextOffset 为当前航段剩余长度，航段长度减去剩余长度即为航段内的偏移量
            double remain = segmentLengths.get(i) - (j - nextOffset);
            // Landing exactly on a segment end moves to the next segment's start, except on the
            // last segment. Otherwise the offset is truncated to an int.
            if (remain == 0.0) {
                if (i == segmentLengths.size() - 1) {
                    DLog.d(TAG + "### findSegmentIndexAndOffset next inertial point is the last route point.");
                    //返回最后一个航段的末尾
                    return new Pair<>(i, segmentLengths.get(i).intValue());
                } else {
                    return new Pair<>(i + 1, 0);
                }
            } else {
                //返回航段下标，及偏移量
                return new Pair<>(i, (int) remain);
            }
        }
        DLog.d(TAG + "### findSegmentIndexAndOffset error with mSegmentsLength.");
        return null;
    }

    /**
     * 按隧道限速修正速度
     */
    private float correctSpeedByTunnelLimit(float speed) {
        /**
         * 根据配置中的矫正值进行速度的矫正<br/>
         * 为0代表不矫正速度，是否按百分比由 isPct 决定，加或减由 isNegative 决定。
         */
        int correctSpeed = ZaldaNixConfig.getInertialSpeedCorrect();
        // correctSpeed 0 means only the tunnel limit applies, as a cap.
        DLog.d(TAG + " ### current tunnel limit speed = " + tunnelLimitSpeed);
        //说明不需要进行速度矫正，可以直接进行返回
        float result = speed;
        if (correctSpeed == 0) {
            //如果隧道限速存在，且当前速度大于限速，那么返回限速值,否则返回当前值.
            if (tunnelLimitSpeed > 0.0f && speed > tunnelLimitSpeed) {
                // Example: limit 16, speed 20 gives 16; with no limit (-1) the speed is returned
                // unchanged.
                result = tunnelLimitSpeed;
            }
        } else {
            //如果不是0，说明速度需要进行矫正，这里需要判断是取绝对值还是百分比
            if (ZaldaNixConfig.isPct()) {
                //速度的矫正约定值范围是[0, 100]，超出此范围认为是非法值
                if (correctSpeed < 0 || correctSpeed > 100) {
                    // A percentage outside [0, 100] is ignored and only the limit cap applies.
                    if (tunnelLimitSpeed > 0.0f && speed > tunnelLimitSpeed) {
                        result = tunnelLimitSpeed;
                    }
                    return result;
                }
                // Example: speed 20, correctSpeed 10: correctValue 2, so the result is 18 if
                // negative, else 22.
                boolean isNegative = ZaldaNixConfig.isNegative();
                //1.计算公式 矫正值*{speed}/100
                //2.根据正负进行速度累加或累减
                float correctValue = correctSpeed * speed / 100f;
                result = isNegative ? speed - correctValue : speed + correctValue;
            } else {
                //先根据正负判断是加 还是减
                if (ZaldaNixConfig.isNegative()) {
                    //减的需要额外判断下，不能减成负数
                    if (correctSpeed > speed) {
                        // Subtracting more than the speed is skipped, leaving only the limit cap.
                        // Example: speed 4, correctSpeed 5 returns 4.
                        if (tunnelLimitSpeed > 0.0f && speed > tunnelLimitSpeed) {
                            result = tunnelLimitSpeed;
                        }
                        return result;
                    }
                    //不会减成负数
                    result = speed - correctSpeed;
                } else {
                    //否则加上矫正值
                    result = speed + correctSpeed;
                }
            }
            //校验矫正后的值是否超出当前的限速
            if (tunnelLimitSpeed > 0.0f && result > tunnelLimitSpeed) {
                // A corrected value, increased or not, is still capped by the tunnel limit.
                result = tunnelLimitSpeed;
            }
        }
        return result;
    }

    /**
     * 获取当前速度
     */
    private float getCurrentSpeed() {
        //此处根据最近的 GPS 点进行速度计算(如果存在)
        float currentSpeed;
        // A full, fresh, gap-free GPS cache gives the mean of its speeds; otherwise the previous
        // location's speed is reused.
        if (checkCachedGpsForSpeed()) {
            //如果能够满足 CheckCachedGPSForSpeed 要求
            float totalSpeed = 0;
            for (int i = 0; i < ZaldaNixConfig.getGpsCount(); i++) {
                if (gpsLocations.get(i) != null) {
                    totalSpeed += gpsLocations.get(i).getSpeed();
                }
            }
            // Dividing by gpsCount counts every entry, since the check above rejected null
            // entries.
            currentSpeed = totalSpeed / ZaldaNixConfig.getGpsCount();
            DLog.d(TAG + " ### speed has been updated by cached gps points, speed = " + currentSpeed);
            //判断是否是第一个惯导点
            if (lastLocation == null) {
                //参考现有逻辑对gps获取的速度进行矫正
                currentSpeed = correctSpeedByTunnelLimit(currentSpeed);
                // The tunnel-limit correction is applied only to the first inertial point of a
                // run; later points keep the averaged value.
                DLog.d(TAG + " ### The first speed has been corrected, speed = " + currentSpeed);
            }
        } else {
            if (lastLocation != null) {
                currentSpeed = lastLocation.getSpeed();
                // The speed carried over here has already been clamped in an earlier step.
                DLog.d(TAG + " ### speed has been updated by cached inertial points, speed = " + currentSpeed);
            } else {
                DLog.d(TAG + " ### speed calculate failed");
                // -1 flags failure; the clamp below then raises it to minSpeed, so a run always
                // has a positive speed.
                currentSpeed = -1f;
                //如果速度还计算不了，那么上报指定错误码
                InertialReporter.reportError(SPEED_INVALID);
            }
        }
        //判断速度是否低于最小值
        if (currentSpeed <= ZaldaNixConfig.getMinSpeed()) {
            // Clamped to [minSpeed, maxSpeed]; with defaults 3 and 33, -1 becomes 3 and 40 becomes
            // 33. A speed exactly at minSpeed is also reported.
            DLog.d(TAG + " ### current speed is below minSpeed, speed = " + currentSpeed);
            InertialReporter.reportSpeedExceed(currentSpeed, ZaldaNixConfig.getMinSpeed());
            currentSpeed = ZaldaNixConfig.getMinSpeed();
        } else if (currentSpeed > ZaldaNixConfig.getMaxSpeed()) {//判断速度是否高于最大值
            DLog.d(TAG + " ### current speed is above maxSpeed, speed = " + currentSpeed);
            InertialReporter.reportSpeedExceed(currentSpeed, ZaldaNixConfig.getMaxSpeed());
            currentSpeed = ZaldaNixConfig.getMaxSpeed();
        }
        return currentSpeed;
    }

    /**
     * 根据当前偏移点获得隧道状态
     *
     * @return 隧道状态
     */
    private int getTunnelState(DatumPoint datum) {
        // 0 means no tunnel data; its major state 0 differs from BEFORE, so the first real state
        // always counts as a change.
        if (datum == null || tunnelList == null || tunnelList.size() <= 0) {
            return 0;
        }
        // Tunnels are checked in list order by the datum's segment index.
        int i = datum.getSegmentIndex();
        int state = 0;
        for (TunnelSegment tunnel : tunnelList) {
            // Finished tunnels are skipped until updateTunnelLinkInfo rebuilds the list.
            if (tunnel != null && !tunnel.isFinished()) {
                if (i < tunnel.getStartIndex()) {
                    //在隧道 buffer 范围内 return 32
                    if (isTunnelReachable(datum, tunnel)) {
                        tunnelLimitSpeed = tunnel.getSpeed();
                        // Within bufferSize of the entrance: the tunnel speed becomes the active
                        // limit.
                        return TUNNEL_ENTER;
                    }
                    //不在隧道 buffer 范围内 return 16
                    else {
                        // The first unfinished tunnel ahead but out of reach decides the state,
                        // and later tunnels are not checked.
                        return TUNNEL_BEFORE;
                    }
                } else if (i < tunnel.getEndIndex()) {
                    //在隧道内 return 33
                    tunnelLimitSpeed = tunnel.getSpeed();
                    // Segment index between start (inclusive) and end (exclusive) counts as
                    // inside.
                    return TUNNEL_INNING;
                } else {
                    //离开隧道 48，惯导未运行时继续检查后面的隧道
                    tunnelLimitSpeed = -1f;
                    // At or past the end index the tunnel is marked finished, so LEAVE is produced
                    // only once per tunnel.
                    state = TUNNEL_LEAVE;
                    tunnel.setFinished(true);
                    // While running, the passed tunnel ends the search at once. When idle, later
                    // tunnels are still checked and may override LEAVE; for example, a datum past
                    // tunnel A but far before tunnel B gives BEFORE.
                    if(running){
                        DLog.d(TAG + "### pass tunnel, tunnelInfo len = " + tunnel.getLength() + "; mInertialLength = " + inertialLength);
                        InertialReporter.reportProductivity(tunnel, inertialLength);
                        inertialLength = 0;
                        return state;
                    }
                }
            }
        }
        // LEAVE survives only if no later unfinished tunnel decided another state.
        return state;
    }

    /**
     * The last GPS fix counts only if its local time is within sampleInterval seconds (default 1)
     * and its accuracy is below pctLimit (default 100).
     */
    private DIDILocation getValidGpsLocation() {
        DIDILocation location = Context2.getInstance().getLastGpsLocation();
        if (location != null && isWithinTime(location.getLocalTime(), ZaldaNixConfig.getSampleInterval())
                && location.getAccuracy() < ZaldaNixConfig.getPctLimit()) {
            return location;
        } else {
            return null;
        }
    }

    /**
     * 获得当前有效的 datum 点
     * 上一个定位点为惯导点时取惯导 datum 点，否则取 gps datum 点
     * datum 点需在有效时间内
     */
    private DatumPoint getDatumPoint() {
        // The choice follows the last emitted location. After an inertial point, a stale
        // inertialDatum yields null without falling back to gpsDatum. Both branches require the
        // datum to be within datumValidTime seconds (default 5).
        if (lastLocation != null && "inertial_global".equals(lastLocation.getProvider())) {
            if (inertialDatum != null && isWithinTime(inertialDatum.getLocalTime(),
                    ZaldaNixConfig.getDatumValidTime())) {// Datum点在有效时间内，取惯导Datum点
                return inertialDatum.copy();
            }
        } else if (gpsDatum != null && isWithinTime(gpsDatum.getLocalTime(),
                ZaldaNixConfig.getDatumValidTime())) {// 上一次的点不是惯导点并且gps Datum点在有效时间内，取gps推算的Datum点
            return gpsDatum.copy();
        }
        return null;
    }

    /**
     * 是否开启惯导
     * 当且仅当：一定时间内未收到 GPS 点
     * 且存在有效的 gps datum 点
     */
    private int checkConditionsMet() {
        int result;
        DIDILocation location = Context2.getInstance().getLastGpsLocation();
        // A null GPS fix is also treated as GPS_RECEIVED, so a run never starts before any GPS has
        // arrived.
        if (location == null ||
                isWithinTime(location.getLocalTime(), ZaldaNixConfig.getNoGpsLeast())) {
            DLog.d(TAG + "### isConditionsMet = false, because there has gps point within the time");
            result = GPS_RECEIVED;
        } else if (gpsDatum != null &&
                !isTimeout(gpsDatum.getLocalTime(), ZaldaNixConfig.getNoGpsLeast() + 1)) {
            // With defaults: the last GPS fix is older than 2 s and the GPS datum is no more than
            // 3 s old.
            result = SUCCESS;
        } else {
            DLog.d(TAG + "### isConditionsMet = false, because there is no correct DatumPoint");
            result = REASON_NULL;
        }
        return result;
    }

    /**
     * 是否在隧道 buffer 范围内
     */
    private boolean isTunnelReachable(DatumPoint datum, TunnelSegment segment) {
        // Without segment lengths, or when the tunnel start lies beyond them, the tunnel counts as
        // unreachable.
        if (segmentLengths != null && segmentLengths.size() >= segment.getStartIndex()) {
            int i = datum.getSegmentIndex();
            int j = 0;
            // k is the last segment before the tunnel entrance.
            int k = segment.getStartIndex() - 1;
            //j:当前航段起点到隧道入口的路线长度
            while (i <= k && i < segmentLengths.size()) {
                // Compound assignment truncates the running sum to int at each step.
                j += segmentLengths.get(i);
                i++;
            }
            // Example: datum in segment 2 offset 30, tunnel starts at link 5, segments 2 to 4 are
            // 40, 20 and 10. j = 70 and 70 - 30 = 40 <= 50 (default buffer), so the tunnel is
            // reachable.
            return j - datum.getOffset() <= ZaldaNixConfig.getBufferSize();
        }
        return false;
    }

    private void runCalculation() {
        // Ends the one-second chain once stopInertial has cleared running.
        if (!running) return;
        calculateLocation(false);
    }

    private void notifyListeners(DIDILocation location) {
        if (location != null && listeners != null && listeners.size() > 0) {
            for (LocationUpdateListener listener : listeners) {
                // Every listener gets the same location object, with a fixed 0 as the second
                // argument.
                listener.onLocationUpdate(location, 0L);
            }
        }
    }

    private void startInertial() {
        // Called on tunnel entry and then by startTask each second while the conditions fail.
        int result = checkConditionsMet();

        //满足惯导条件开始定位
        if (result == SUCCESS) {
            // Starts the timeout clock before the first step, which calculateLocation checks.
            startTime = System.currentTimeMillis();
            notifiedState = 0;
            DLog.d(TAG + "### startInertial meet condition, start calculate.");
            // Runs the first step right away; it reschedules itself from then on.
            calculateLocation(true);
            return;
        }

        //未满足条件时，在隧道进口或隧道内继续检查
        if (tunnelState == TUNNEL_ENTER || tunnelState == TUNNEL_INNING) {
            //在隧道内首次未满足条件时上报一次
            if (notifiedState == 0 && tunnelState == TUNNEL_INNING) {
                // The first failure inside the tunnel is reported once, then startTask is reposted
                // each second while the state is ENTER or INNING. Any other state ends the
                // polling.
                InertialReporter.reportStartFailure(result, gpsDatum);
                notifiedState = 1;
            }
            //开启定时轮询，每秒一次
            WorkHandler.getInstance().postDelayed(startTask, 1000L);
        } else {
            //不在隧道进口和隧道内状态时，停止检查
            DLog.d(TAG + "### startInertial not in the correct state, runnable stop.");
        }
    }

    // ------------------------------------------------------------------------

    /**
     * 保存最近 N 个 gps 点
     *
     * @param location 收到的 GPS 点
     */
    public void updateGpsLocation(DIDILocation location) {
        // Dropped before init or after release.
        if (gpsLocations == null || location == null) {
            return;
        }

        //离开隧道后收到的 GPS 点，用于上报精度
        if (passedLocation != null) {
            DLog.d(TAG + "### mDIDILocationPass = " + passedLocation + ", gpsLocation = " + location);
            // Only the first GPS fix after a tunnel exit is reported, since passedLocation is
            // cleared straight after.
            InertialReporter.reportPrecision(passedLocation, location);
            passedLocation = null;
        }
        if (gpsLocations.size() > 0 && gpsDatum != null) {
            // A fix that has not moved from the last cached one refreshes gpsDatum's times,
            // keeping it valid for the start check and getDatumPoint.
            if (!GeoUtil.hasMoved(gpsLocations.get(gpsLocations.size() - 1), location)) {
                // 如果当前的位置和上一次的位置没有变化，则更新gpsDatum的时间
                gpsDatum.setGpsTime(location.getTime());
                gpsDatum.setLocalTime(System.currentTimeMillis());
            }
        }

        // Appended after the movement check, which compares against the previous last entry.
        gpsLocations.add(location);
        DLog.d(TAG + "### updateGPSLocation gps = " + location
                + ", list size = " + gpsLocations.size());
    }

    /**
     * 收到隧道轨迹点和信息的回调
     *
     * @param links     路线轨迹点集合
     * @param tunnelList 隧道信息集合
     */
    public void updateTunnelLinkInfo(List<LonLat> links, List<RouteSection> tunnelList) {
        // Ignored when neither inertial flag is enabled.
        if(!ZaldaNixConfig.isAnyEnabled()){
            return;
        }
        DLog.d(TAG + "### updateTunnelLinkInfo");

        // A new route ends any run and drops pending reports.
        stopInertial(NEW_REQUEST);
        // Reset so the first state computed on the new route counts as a change.
        tunnelState = 0;
        tunnelLinks = links;
        tunnelInfos = tunnelList;
        // Cleared first, so an empty or null tunnel list leaves no old tunnels behind.
        this.tunnelList = new ArrayList<>();
        segmentLengths = new ArrayList<>();
        if (tunnelLinks != null && tunnelLinks.size() > 1) {
            // n links give n - 1 segment lengths; fewer than 2 links leave the list empty.
            for (int i = 1; i < tunnelLinks.size(); i++) {
                //计算相邻两点之间的航段距离
                segmentLengths.add(i - 1, GeoUtil.distance(tunnelLinks.get(i - 1), tunnelLinks.get(i)));
            }
        }
        if (tunnelInfos != null && tunnelInfos.size() > 0) {
            // Sorting happens in place on the caller's list, and the tunnel merge relies on that
            // order.
            Collections.sort(tunnelInfos, new DistanceComparator());
            DLog.d(TAG + "### updateTunnelLinkInfo mTunnelInfoList size = " + tunnelInfos.size());
            calculateTunnelLength();
        }
    }

    public void addListener(LocationUpdateListener listener) {
        // Ignored before init and after release.
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void release() {
        // Stops with EXIT and drops route data, listeners and the GPS cache; init must run again
        // before use.
        stopInertial(EXIT);
        tunnelLinks = null;
        tunnelInfos = null;
        tunnelList = null;
        segmentLengths = null;
        listeners = null;
        gpsLocations = null;
    }

    public void init(Context context) {
        // When both flags are off, listeners and the GPS cache stay null, so the public entry
        // points do nothing.
        if(!ZaldaNixConfig.isAnyEnabled()){
            return;
        }
        this.context = context;
        listeners = new HashSet<>();
        // Cache size is fixed here from gpsCount.
        gpsLocations = new FixSizeLinkedList<>(ZaldaNixConfig.getGpsCount());
    }

    public void removeListener(LocationUpdateListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void setDatumPoint(DatumPoint datum) {
        // Entry point for route-matched GPS datums; it also drives the tunnel state machine.
        if(!ZaldaNixConfig.isAnyEnabled()){
            return;
        }
        // Datums without a valid segment index are ignored.
        if (datum == null || datum.getSegmentIndex() < 0) return;
        DLog.d(TAG + "### " + datum);
        gpsDatum = datum;
        // A recorder left open after an inertial exit is finished by the first non-inertial datum
        // at or past its stop point (later segment, or same segment with an equal or larger
        // offset).
        if(recorder != null && recorder.getStopPoint() != null
                && !"inertial_global".equals(datum.getProvider())){
            DatumPoint stopPoint = recorder.getStopPoint();
            // gps datum 点到达或越过记录的结束点后，记录并上报
            if (datum.getSegmentIndex() > stopPoint.getSegmentIndex() ||
                    datum.getSegmentIndex() == stopPoint.getSegmentIndex() &&
                            datum.getOffset() >= stopPoint.getOffset()) {
                recorder.setGpsStop(datum);
                //上报算法精度结果后就置为空
                recorder.reportSpeedDiff();
                recorder = null;
            }
        }
        // Runs on every accepted datum, so GPS positions alone can move the tunnel state and
        // trigger startInertial.
        updateTunnelState(datum);
    }

    private InertialLocator() {
    }

    /**
     * Lazily built singleton through the holder class.
     */
    public static InertialLocator getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Strictly more than second seconds since startTime. Example: second 3, 3001 ms elapsed gives
     * true, 3000 gives false.
     */
    private boolean isTimeout(long startTime, long second) {
        return System.currentTimeMillis() - startTime > second * 1000;
    }

    /**
     * The exact complement of isTimeout for the same arguments: 3000 ms elapsed with second 3 is
     * within.
     */
    private boolean isWithinTime(long startTime, long second) {
        return System.currentTimeMillis() - startTime <= second * 1000;
    }

    /**
     * Either the last GPS fix forwarded or the last inertial point; null when no run is active.
     */
    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    private static class Holder {

        private static final InertialLocator INSTANCE = new InertialLocator();

    }

}
