/*
 * Estimates positions along a known route when real fixes are missing or between them. A
 * main-looper task ticks once per second. When the InertialSource permits, it takes the source's
 * bound point, derives a speed from cached real fixes, advances that far along the segment lengths
 * and projects the point on the segment's bearing. The result goes to the callback and is fed back
 * to the source. updateRealLocation caches each real fix, keeps the latest good one as reference
 * and re-times the next tick to it. Ticks produce nothing until setRoute and setTunnelSource have
 * supplied a route and a source; stop or reset ends the loop.
 */
package inertial.nav;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.d_2;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.inertial.util.AtomicDouble;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.inertial.util.SyncFixSizeLinkedList;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.n_2;

import app.inertial.DatumPoint;
import app.inertial.InertialReporter;
import app.inertial.InertialSample;
import app.location2.InertialConfig;
import app.util.GeoUtil;
import app.util.TimeUtil;
import clock.TimeSource;
import tunnel.InertialSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class InertialNavigatorImpl implements InertialNavigator  {

    /**
     * Called with each estimated location and 0L; set by setCallback and cleared by reset.
     */
    private volatile n_2 callback;

    private final long resetIntervalSeconds = 30;

    /**
     * Period, in milliseconds, of the self-rescheduling update task.
     */
    private final long updateIntervalMs = 1000;

    /**
     * Gives the bound point, the go-ahead to estimate and the speed cap. While it is null, no
     * estimate is produced and updateRealLocation skips its time update.
     */
    private volatile InertialSource tunnelSource;

    /**
     * 推算定位上报
     */
    private volatile DIDILocation lastInertialLocation;

    /**
     * 真实定位上报
     */
    private volatile DIDILocation lastGpsLocation;

    /**
     * Estimated points produced since start or since the last real fix that arrived while running;
     * both reset it to 0.
     */
    private final AtomicInteger count = new AtomicInteger(0);

    /**
     * Starts true, so nothing runs until start. stop sets it again, and updateInertialLocation
     * drops results while it is set.
     */
    private volatile boolean stopped = true;

    /**
     * Segment i runs from routePoints[i] to routePoints[i+1] and has length segmentLengths[i].
     * setRoute fills both lists together.
     */
    private final CopyOnWriteArrayList<d_2> routePoints = new CopyOnWriteArrayList<>();

    private final CopyOnWriteArrayList<Double> segmentLengths = new CopyOnWriteArrayList<>();

    private final AtomicDouble currentSpeed = new AtomicDouble(0);

    /**
     * Each tick estimates a point when allowed, then re-posts itself after updateIntervalMs until
     * stopped is set. The check comes after the estimate, so a stop raised during it, such as
     * stop(11) from the segment lookup, ends the loop.
     */
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (shouldUpdateInertial()){
                calculateLocation();
            }

            if (stopped){
                DLog.d(TAG + "### No longer need inertial !!!");
            } else {
                // 继续跑
                handler.postDelayed(updateTask, updateIntervalMs);
            }
        }
    };

    /**
     * 真实GPS列表
     */
    private final SyncFixSizeLinkedList<DIDILocation> gpsHistory;

    /**
     * Bound to the main looper, so every tick and its estimate runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static final String TAG = "b";

    public InertialNavigatorImpl() {
        // Capacity comes from the configured GPS count at construction. hasValidCachedGps later
        // compares the size against the value current at that time.
        this.gpsHistory = new SyncFixSizeLinkedList<>(InertialConfig.getGpsCount());
    }


    /**
     * 计算当前推算位置点
     */
    private void calculateLocation() {
        // Each failing check logs, reports its own error code and returns with no output and no
        // count change. The checks run in order: bound point, segment lookup with a following
        // point, destination, reference location.
        double targetLongitude, targetLatitude;
        try {
            DatumPoint bindPoint = getDatumPoint();
            if (bindPoint == null){
                DLog.d(TAG + "### calculateLocation no valid DatumPoint");
                InertialReporter.reportError(2);
                return;
            }

            float currentSpeed = calculateSpeed();
            long currentTimeMillis = System.currentTimeMillis();
            // The bound point's GPS time plus the local time elapsed since binding. For example,
            // GPS time 1000000, local time 500 and now 2500 give 1002000.
            long currentTimestamp = bindPoint.getGpsTime() + (currentTimeMillis - bindPoint.getLocalTime());

            final Pair<Integer, Integer> segmentIndexAndOffset = findSegmentIndexAndOffset(bindPoint, currentSpeed);
            // The segment needs a following point so that a bearing can be taken.
            if (segmentIndexAndOffset == null || routePoints.size() <= segmentIndexAndOffset.first + 1){
                DLog.d(TAG + "### calculateLocation findSegmentIndexAndOffset is null");
                InertialReporter.reportError(1);
                return;
            }

            // 计算朝向
            final double direction = GeoUtil.bearing(routePoints.get(segmentIndexAndOffset.first),
                    routePoints.get(segmentIndexAndOffset.first + 1));

            final d_2 targetLonLat;
            // At zero speed, the bound point's own coordinates are used instead of a point
            // projected from the segment start.
            if (currentSpeed == 0) {
                targetLonLat = new d_2(bindPoint.getLongitude(), bindPoint.getLatitude(), "");
            } else {
                // Projects offset units from the segment's start point along its bearing, so the
                // point stays on the straight segment.
                targetLonLat = GeoUtil.destination(routePoints.get(segmentIndexAndOffset.first), segmentIndexAndOffset.second, direction);
            }

            if (targetLonLat != null) {
                targetLongitude = targetLonLat.a;
                targetLatitude = targetLonLat.b;
            } else {
                DLog.d(TAG + "### calculateLocation targetLonLat is null");
                InertialReporter.reportError(5);
                return;
            }

            final InertialSample nextLocation = new InertialSample(targetLongitude, targetLatitude, currentTimestamp,
                    currentTimeMillis, currentSpeed, (float)direction);
            // The reference location supplies the i() and k() values copied into the sample;
            // without one, no point is emitted.
            final DIDILocation realLocation = pickReferenceLocation();
            if (realLocation != null) {
                nextLocation.setHeading(realLocation.i());
                nextLocation.setAltitude(realLocation.k());
            } else {
                DLog.d(TAG + "### calculateLocation no available location for Accuracy & Altitude");
                InertialReporter.reportError(4);
                return;
            }

            DLog.d(TAG + "-onLocationChanged-: type inertial, location: lon=" + nextLocation.getLongitude() + ", lat="
                    + nextLocation.getLatitude() + ", speed=" + nextLocation.getAcceleration() + ", bear=" + nextLocation.getSpeed() +
                    ", acc=" + nextLocation.getHeading() + ", time=" + nextLocation.getFirstTime());

            DIDILocation didiLocation = DIDILocation.c(nextLocation, TimeSource.current());
            // Stores the estimate and notifies the callback unless estimation was stopped
            // meanwhile.
            updateInertialLocation(didiLocation);

            // 更新绑路点
            if (tunnelSource != null){
                // The estimate goes back to the source with its segment index and offset, tagged
                // inertial_global.
                final DatumPoint point = new DatumPoint(targetLongitude, targetLatitude, segmentIndexAndOffset.first,
                        segmentIndexAndOffset.second, currentTimestamp, currentTimeMillis, "inertial_global");
                tunnelSource.onSensorLocation(point);
            }

            // Counted only after every step above has succeeded.
            count.incrementAndGet();
        } catch (Exception e){
            // Any exception is logged, reported with code 100 and swallowed, so the update task
            // keeps rescheduling.
            DLog.d(TAG + "### calculateLocation Exception " + e);
            InertialReporter.reportError(100);
        }
    }

    /**
     * 检查是否应该继续推算，只判断推算的必要条件。
     */
    private boolean shouldUpdateInertial() {
        // 首先校验手动停止条件
        if (stopped) {
            return false;
        }

        // 校验推算源状态
        return tunnelSource != null && tunnelSource.canInertialNavigate();
    }

    /**
     * 检查缓存的GPS是否可以用来估算推算速度
     * <br>
     * GPS点数量必须等于定义的GPS数量<br>
     * 按照时间顺序，最后一个GPS不能超过规定的阈值<br>
     * 以及GPS之间的时间差不能超过规定阈值<br>
     */
    private boolean hasValidCachedGps() {
        if (gpsHistory == null) {
            DLog.d(TAG + "### checkCachedGpsForSpeed failed, mGPSLocationList = null");
            return false;
        }

        int gpsCount = InertialConfig.getGpsCount();
        // The history must be full: with a configured count of 3 and only 2 cached fixes, speed
        // falls back to the last estimate.
        if (gpsHistory.size() != gpsCount) {
            DLog.d(TAG + "### checkCachedGpsForSpeed failed, mGPSLocationList_size != gps_count, " +
                    "list_size = " + gpsHistory.size() + ", gps_count = " + gpsCount);
            return false;
        }

        // The newest fix, at the end of the list, must not be expired under getGpsMaxInterval. A
        // null newest entry skips this test but fails the checks below.
        if (gpsHistory.get(gpsCount - 1) != null
                && TimeUtil.isExpired(gpsHistory.get(gpsCount -1).r(), InertialConfig.getGpsMaxInterval())) {
            DLog.d(TAG + "### checkCachedGpsForSpeed failed, last gps isOutTime");
            return false;
        }

        // A single fix has no gaps to check; it is usable when present.
        if (gpsCount == 1) {
            return gpsHistory.get(0) != null;
        }

        // Walks from the newest fix to the oldest, checking each adjacent gap; a null fix ends the
        // loop with failure.
        for (int i = gpsCount - 1; gpsHistory.get(i) != null && gpsHistory.get(i - 1) != null; i--) {
            // Example: count 3, w() values 1000, 2500 and 4000, max interval 2. Each gap is 1500,
            // within 2000, so i=2 continues and i=1 returns true; a gap of 2500 would fail.
            if (gpsHistory.get(i).w() - gpsHistory.get(i - 1).w() > InertialConfig.getGpsMaxInterval() * 1000L) {
                DLog.d(TAG + "### checkCachedGpsForSpeed failed, gps diff is out maxInterval");
                return false;
            } else if (i <= 1) {
                DLog.d(TAG + "### checkCachedGpsForSpeed succeed");
                return true;
            }
        }

        DLog.d(TAG + "### checkCachedGpsForSpeed failed, gps is null");
        return false;
    }

    /**
     * Advances the bound point by speed times the seconds since its local time, walking the
     * segment lengths from the bound segment. The bound point's getSpeed() value serves as the
     * segment index and getOffset() as the distance already covered in that segment.
     */
    private Pair<Integer, Integer> findSegmentIndexAndOffset(DatumPoint bindPoint, float currentSpeed) {
        if (bindPoint == null){
            return null;
        }

        // 根据最后一个绑定点位，计算出下一个推算点位
        final long currentTimeMillis = System.currentTimeMillis();
        double eclipseTime = (currentTimeMillis - bindPoint.getLocalTime()) / (double) 1000;
        double distance = currentSpeed * eclipseTime;

        this.currentSpeed.f(distance);

        // 表示静止状态
        if (distance == 0) {
            // Zero distance (zero speed or no elapsed time) keeps the bound segment and offset
            // unchanged.
            return new Pair<>(bindPoint.getSpeed(), bindPoint.getOffset());
        }

        int segmentIndex = bindPoint.getSpeed();
        // A bound index at or past the segment count yields null.
        if (segmentIndex < segmentLengths.size()) {
            int offset;

            // Example: lengths [100, 50, 80], bound at segment 0 with offset 90, distance 20.
            // offsetDistance 110 passes 100, so the loop stops at segment 1 with routeOffset 150.
            final double offsetDistance = bindPoint.getOffset() + distance;
            double routeOffset = 0;
            // 找到下一个点所在route点偏移
            while (segmentIndex < segmentLengths.size()){
                routeOffset += segmentLengths.get(segmentIndex);
                if (offsetDistance <= routeOffset){
                    break;
                }
                segmentIndex++;
            }

            // Running past the last segment stops estimation with code 11 and yields null.
            if (segmentIndex >= segmentLengths.size()) {
                DLog.d(TAG + "### findSegmentIndexAndOffset next inertial point exceed route.");
                // 超出了规定的路线，也要停了
                stop(11);
                return null;
            }

            // 计算剩余的偏移
            routeOffset -= offsetDistance;
            // After the subtraction, routeOffset is the distance left to the segment end, so this
            // is the offset from the segment start. In the example, 150 - 110 leaves 40, and 50 -
            // 40 gives 10.
            final double remainingOffset = segmentLengths.get(segmentIndex) - routeOffset;
            // Truncated toward zero, so 10.7 becomes 10.
            offset = (int) remainingOffset;

            // A zero offset moves to the start of the next segment. On the last segment, it is
            // instead pinned to that segment's full length.
            if (remainingOffset == 0) {
                // 需要终点指定，否则就会是 {segmentIndex, segmentLengths.size()}
                if (segmentIndex == segmentLengths.size() - 1) {
                    DLog.d(TAG + "### findSegmentIndexAndOffset next inertial point is the last route point.");

                    offset = segmentLengths.get(segmentIndex).intValue();
                } else {
                    offset = 0;
                    segmentIndex++;
                }
            }

            return new Pair<>(segmentIndex, offset);
        } else {
            DLog.d(TAG + "### findSegmentIndexAndOffset error with segmentsLength.");
            return null;
        }
    }

    /**
     * 校正速度
     */
    private float correctSpeed(float speed) {
        // 判断是否需要纠偏
        float correctSpeed = InertialConfig.getCorrectSpeed();
        // -1 means no cap; only a positive value from getTunnelLength caps the speed.
        float tunnelLimit = -1;
        // 拿到隧道限速
        if (tunnelSource != null){
            tunnelLimit = tunnelSource.getTunnelLength();
        }
        DLog.d(TAG + " ### current tunnel limit speed = " + tunnelLimit);
        // A zero correction skips adjustment and applies only the cap.
        if (correctSpeed == 0) {
            if (tunnelLimit > 0 && speed > tunnelLimit) {
                speed = tunnelLimit;
            }
            return speed;
        }

        if (InertialConfig.isPct()) {
            // Percentages outside 0..100 are ignored. A correction of 10 turns 20 into 18 with
            // isNegative set, or into 22 without it.
            if (!(correctSpeed < 0) && !(correctSpeed > 100)) {
                boolean isMinus = InertialConfig.isNegative();
                if (isMinus) {
                    speed -= correctSpeed * speed / 100;
                } else {
                    speed += correctSpeed * speed / 100;
                }
            }
        } else {
            boolean isMinus = InertialConfig.isNegative();
            if (isMinus) {
                // Subtraction is skipped when the correction exceeds the speed: 30 from 20 leaves
                // 20, while 3 from 20 gives 17.
                if (correctSpeed > speed) {
                    // 不校准
                } else {
                    speed -= correctSpeed;
                }
            } else {
                speed += correctSpeed;
            }
        }

        // The cap applies after correction, so a large positive correction cannot exceed it.
        if (tunnelLimit > 0 && speed > tunnelLimit) {
            speed = tunnelLimit;
        }

        return speed;
    }

    /**
     * 计算当前的速度
     */
    private float calculateSpeed() {
        float speed;
        // Speed sources in order: the mean v() of the full valid history, then the last estimate's
        // v(), then -1, reported as failure.
        if (hasValidCachedGps()) {
            float avgSpeed = 0f;
            for (int i = 0; i < InertialConfig.getGpsCount(); i++) {
                if (gpsHistory.get(i) != null) {
                    avgSpeed += gpsHistory.get(i).v();
                }
            }

            // 使用缓存GPS点的平均速度
            speed = avgSpeed / InertialConfig.getGpsCount();
            DLog.d(TAG + " ### speed has been updated by cached gps points, speed = " + speed);
            // Correction applies only when there is no estimate yet or the last one is expired
            // under 1, so back-to-back fresh estimates skip it.
            if (lastInertialLocation == null ||
                    TimeUtil.isExpired(lastInertialLocation.r(), 1)) {
                // 使用gps速度计算值进行矫正
                speed = correctSpeed(speed);

                DLog.d(TAG + " ### The first speed has been corrected, speed = " + speed);
            }

        } else if (lastInertialLocation != null) {
            //只通过上一个推算点位获取速度
            speed = lastInertialLocation.v();
            DLog.d(TAG + " ### speed has been updated by cached inertial points, speed = " + speed);
        } else {
            DLog.d(TAG + " ### speed calculate failed");
            InertialReporter.reportError(3);
            speed = -1;
        }

        // With min 2 and max 30, 1.5 becomes 2 and 35 becomes 30, while -1 and 0 pass both checks
        // unchanged.
        if (speed > 0 && speed <= InertialConfig.getMinSpeed()) {
            // 不大于最小速度时使用配置的最小速度
            DLog.d(TAG + " ### current speed is below minSpeed, speed = " + speed);
            InertialReporter.reportSpeedExceed(speed, InertialConfig.getMinSpeed());
            speed = InertialConfig.getMinSpeed();
        } else if (speed > InertialConfig.getMaxSpeed()) {
            // 纠偏后大于配置的最大速度时使用配置的最大速度
            DLog.d(TAG + " ### current speed is above maxSpeed, speed = " + speed);
            InertialReporter.reportSpeedExceed(speed, InertialConfig.getMaxSpeed());
            speed = InertialConfig.getMaxSpeed();
        }

        // Floors -1 at 0, which calculateLocation treats as standing still at the bound point.
        speed = Math.max(speed, 0);
        return speed;
    }

    /**
     * 选择一个「靠谱的」定位数据，优先选择GPS，如果时间上超过2s，那么使用推算定位。如果两个都不靠谱，返回内存缓存中的 GPS
     *
     */
    private DIDILocation pickReferenceLocation() {
        // GPS优先，允许的时间误差2s
        if (lastGpsLocation != null && TimeUtil.isWithin(lastGpsLocation.r(), 2)) {
            return lastGpsLocation;
        }

        // 其次推算
        if (lastInertialLocation != null && TimeUtil.isWithin(lastInertialLocation.r(), 2)) {
            return lastInertialLocation;
        }

        // 一般到这就凉了，先返回一个缓存的GPS
        if (gpsHistory != null && gpsHistory.size() > 0) {
            // Last resort is the newest cached fix whatever its age; an empty history yields null.
            return gpsHistory.get(gpsHistory.size() - 1);
        }

        return null;
    }

    /**
     * 校验GPS
     */
    private boolean isValidGps(DIDILocation gps) {
        if (gps == null) {
            return false;
        }
        // GPS不能太旧
        return TimeUtil.isWithin(gps.r(),  InertialConfig.getMinSampleInterval())
                // accuracy 不能太高
                && gps.i() < InertialConfig.getAccuracyThreshold();
    }

    /**
     * 更新推算点位
     */
    private void updateInertialLocation(DIDILocation newInertialLocation) {
        if (stopped) {
            // 推算结束了的不回调
            return;
        }
        // Stored before the callback, so the next tick can use it for speed and reference even
        // when no callback is set.
        this.lastInertialLocation = newInertialLocation;
        if (newInertialLocation != null && callback != null){
             callback.b(newInertialLocation, 0L);
        }
    }

    /**
     * 外部接口，当拿到真实GPS点之后的处理
     * <br>
     * 检验GPS<br>
     * 更新最后一个真实GPS点位<br>
     * 将真实GPS保存到缓存<br>
     */
    public void updateRealLocation(DIDILocation gpsLocation) {
        // 没有路单，什么都不做
        if (routePoints.size() <= 0) {
            return;
        }

        if (this.gpsHistory == null || gpsLocation == null) {
            return;
        }

        DLog.d(TAG + "### updateRealLocation new gpsLocation = " + gpsLocation);

        // Compares the newest cached fix with the incoming one before it is added. With no
        // movement per GeoUtil.hasMoved, the new fix's w() value goes to the source's
        // updateInertialTime.
        if (tunnelSource != null && this.gpsHistory.size() > 0 && !GeoUtil.hasMoved(this.gpsHistory.get(this.gpsHistory.size() - 1),
                gpsLocation)) {
            tunnelSource.updateInertialTime(gpsLocation.w());
        }

        // Every fix is cached, valid or not, so it counts toward averaging. Only fixes passing
        // isValidGps become lastGpsLocation.
        this.gpsHistory.add(gpsLocation);

        final boolean goodGps = isValidGps(gpsLocation);
        if (goodGps) {
            // 推算过就获取Gps的差异对比推算
            if (lastInertialLocation != null
                    && TimeUtil.isWithin(lastInertialLocation.r(), 1L)) {
                DLog.d(TAG + "### updateRealLocation use gpsLocation = " + gpsLocation + ", last inertial location = " + lastInertialLocation);

                // A recent estimate and a good fix are reported together for comparison.
                InertialReporter.reportGpsCorrection(lastInertialLocation, gpsLocation);
            }
            // 更新上一个gps location
            this.lastGpsLocation = gpsLocation;
        }

        if (!stopped && handler != null){
            handler.removeCallbacks(updateTask);
            // Re-aligns the next tick to this fix: the delay is 1030 ms minus the time since the
            // fix's r() value. For example, 830 ms when that was 200 ms ago; a negative delay runs
            // it as soon as the looper can.
            handler.postDelayed(updateTask, 1000 - 20 + 50 - (System.currentTimeMillis() - gpsLocation.r()));
            // 重置推算累计时间
            setCount(0);
        }
    }

    @Override
    public void start() {
        DLog.d(TAG + "### startInertial");
        // 重置推算累计时间
        setCount(0);
        if (handler != null){
            // The first tick comes one update interval after start.
            handler.postDelayed(updateTask, updateIntervalMs);
        }
        stopped = false;
    }

    @Override
    public synchronized void stop(int code) {
        if (handler != null){
            handler.removeCallbacks(updateTask);
        }
        // Reports the reason and the current bound point only if an estimate exists, since
        // lastInertialLocation is cleared below.
        if (lastInertialLocation != null){
            InertialReporter.reportStopReason(code, getDatumPoint());
            DLog.d(TAG + "### stopInertial reason = " + code);
        }
        stopped = true;
        // Cleared so that after a restart, calculateSpeed and pickReferenceLocation ignore the old
        // estimate.
        lastInertialLocation = null;
        currentSpeed.h(0d);
    }

    @Override
    public void setRoute(List<d_2> routePoints, List<Double> segmentLen) {
        this.routePoints.clear();
        this.segmentLengths.clear();

        // Replaces the route only when both lists are non-empty. Otherwise it stays empty, so
        // updateRealLocation ignores fixes and the segment lookup yields null.
        if (routePoints != null && routePoints.size() > 0 && segmentLen != null && segmentLen.size() > 0) {
            this.routePoints.addAll(routePoints);
            this.segmentLengths.addAll(segmentLen);
        }
    }

    public void reset() {
        this.callback = null;
        if (gpsHistory != null) {
            gpsHistory.clear();
        }
        routePoints.clear();
        segmentLengths.clear();
        // Drops the callback, cached fixes and route, then stops with code 4.
        stop(4);
    }

    public void release(){

    }

    /**
     * 获取绑路点
     */
    private DatumPoint getDatumPoint() {
        // Null without a source, which makes calculateLocation report error 2.
        return tunnelSource == null ? null : tunnelSource.getBoundPoint();
    }

    /**
     * 设置推算源
     * @param tunnelSource InertialSource
     */
    public void setTunnelSource(InertialSource tunnelSource) {
        this.tunnelSource = tunnelSource;
    }

    @Override
    public int getCount(){
        return count.get();
    }

    @Override
    public void setCount(int count){
        this.count.set(count);
    }

    @Override
    public double getSpeed(){
        return currentSpeed.d();
    }

    public DIDILocation getLastInertialLocation() {
        return lastInertialLocation;
    }

    public void setCallback(n_2 callback) {
        this.callback = callback;
    }
}
