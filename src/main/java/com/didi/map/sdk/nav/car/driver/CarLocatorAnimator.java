/*
 * Animates a car marker from its current spot to each newly matched route node and, when following
 * is on, moves the map camera with it. animateToNode stores the node, then starts a heading
 * animator for the marker angle. It then builds a keyframe list (start, route vertices passed,
 * target), which a single move animator plays, updating marker position, frame, route overlay and,
 * in head-up follow mode, the camera target, bearing, zoom and tilt. A separate follow animator
 * eases the camera from its current pose onto the car; isFollow stays false while it runs and
 * becomes true when it ends, and it gates per-frame camera moves. currentNode, routePoints, the
 * marker's bind index and offset, currentTilt and cameraMode are shared by all of these paths.
 */
package com.didi.map.sdk.nav.car.driver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.provider.Settings;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.CameraUpdateFactory2;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.util.DLog;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.nav.car.NavOverlay;
import com.map.sdk.nav.libc.common.DMKEventPoint;

import fj.AnimCallback;
import fj.AnimFrame;
import fj.BearingUtils;
import fj.CameraListener;
import fj.CarMarker;
import fj.LocatorAnimation;
import fj.LocatorDefaults;
import fj.MatchedNode;
import fj.RouteAnimListener;
import fj.RouteLineRenderer;

import hj.AngleEvaluator;
import hj.FrameEvaluator;
import hj.LatLngEvaluator;

import ij.JumpDetector;

import java.util.ArrayList;
import java.util.List;

import app.navconfig.GeoUtils;
import app.navconfig.MapUtils;
import app.navconfig.NavApolloConfig;

/**
 * 车标动画类
 */
public class CarLocatorAnimator implements LocatorAnimation {
    private static final String TAG = "LocatorAnimationV3";
    /**
     * Default base animation duration in milliseconds; getAnimationDuration divides it by the
     * system animator duration scale.
     */
    private static final int PUSH_INTERVAL = 3000;   // push 频率
    /**
     * Fallback duration used when the scaled interval is zero or negative, for example after
     * setAnimationInterval(0).
     */
    private static final long MIN_ANIM_DURATION = 1000;  // 动画时长最小值
    /**
     * Margin below maxMapLevel used by updateHeadUpState: with maxMapLevel 18, a zoom above 17.8
     * with zero tilt reports state 1.
     */
    private static final double NEED_CHANGE_LEVEL_DISTANCE = 0.2d;

    private final CommonMap map;
    /**
     * A straight or along-route move at or beyond its jump distance becomes a jump frame. It is
     * set to null in destroy, so each use checks for null.
     */
    private JumpDetector distanceJudge;// 跳变临界检测

    /**
     * Plays the keyframed car movement together with the zoom, tilt and angle values.
     */
    private ValueAnimator moveAnimator;
    /**
     * Rotates only the marker, independently of the move animator.
     */
    private ValueAnimator headingAnimator;
    /**
     * Eases the camera onto the car when following starts in head-up mode.
     */
    private ValueAnimator followAnimator;
    private CarMarker carMarker;// 车操作对象
    private CameraListener overlayListener;
    /**
     * Latest accepted node. animateToNode replaces it before any animation starts, and heading,
     * zoom and highlight logic read it.
     */
    private MatchedNode currentNode; // 上次使用的绑路点
    private List<LatLng> routePoints; // 路点集合
    private CameraMode cameraMode = CameraMode.NORTH_UP; //开始是north_up模式
    /**
     * Base duration in milliseconds for move, heading and follow animations.
     */
    private int animationInterval = PUSH_INTERVAL;
    /**
     * Starts as one third of the map height. computeZoomLevel uses it as the screen distance the
     * route point ahead should span.
     */
    private int carOffsetPx;  // 车标偏移像素
    /**
     * Gates camera moves on each move frame. It is true only after a follow animation ends, or at
     * once when following is requested in north-up mode.
     */
    private boolean isFollow = false;
    /**
     * Only matters in north-up mode, where the camera target tracks the car only when this and
     * isFollow are both true.
     */
    private boolean keepFollow = false;
    /**
     * geoIndex from the last event point. computeZoomLevel and updateHighlight use it as a
     * fallback when routeBindIndex is unusable.
     */
    private int geoIndex = -1;// 当前 geo 的polyLine 序号
    /**
     * The constructor overwrites this default with the AnimConfig value.
     */
    private double minMapLevel = 15.0;// 车头朝上模式最小地图级别
    private double maxMapLevel; // 车头朝上模式最大地图级别
    private JsonUtils locationInfo;
    private float currentAngle = -1;
    /**
     * Tilt that head-up follow mode targets. playMoveAnimation updates it before its animation
     * starts.
     */
    private int currentTilt = 0;
    private final RouteLineRenderer routeOverlay;
    /**
     * Route index reported by the latest location info; -1 until set.
     */
    private int routeBindIndex = -1;
    /**
     * Index last passed to the camera listener, so route index changes are reported once.
     */
    private int lastHighlightIndex = -1;

    public CarLocatorAnimator(CommonMap didiMapNew, CarMarker carMarker) {
        distanceJudge = new JumpDetector(); // 跳变距离判定
        map = didiMapNew;
        if (map != null) {
            // When the map is null the offset stays 0, but computeZoomLevel only uses it when the
            // map is present.
            carOffsetPx = map.getHeight() / 3;
        } else {
            DLog.d(TAG, "AnimationPart, mMap is null");
        }
        // AnimConfig.INSTANCE 配置初始化
        this.minMapLevel = AnimConfig.INSTANCE.getZoom();
        this.maxMapLevel = AnimConfig.INSTANCE.getTilt();

        this.carMarker = carMarker;
        if (this.carMarker == null) {
            DLog.d(TAG, "AnimationPart, mCarMarker == null");
        } else {
            if (this.carMarker.getMarker() == null) {
                DLog.d(TAG, "AnimationPart, getMarker == null");
            } else if (this.carMarker.getPosition() == null) {
                DLog.d(TAG, "AnimationPart, getPosition == null");
            } else {
                // Clears any stale frame only when the marker and its position both exist.
                this.carMarker.setFrame(null);
            }
        }
        routeOverlay = new PickUpTipsHandler();
    }

    @Override
    public MatchedNode getCarNode() {
        if (carMarker != null && carMarker.getPosition() != null) {
            return new MatchedNode(carMarker.getPosition(), carMarker.getBindIndex(), carMarker.getBindOffset(), true);
        }
        return null;
    }

    @Override
    public void destroy() {
        // Cancelling comes before the references are dropped, so end listeners that cancellation
        // triggers still see a live marker.
        cancelAnimations(null, true);
        distanceJudge = null;
        carMarker = null;
        routePoints = null;
        if (routeOverlay != null) {
            routeOverlay.onDestroy();
        }
        DLog.d(TAG, "destroy ok");
    }

    @Override
    public void setAnimationInterval(int intervalMillis) {
        DLog.d(TAG, "setAnimationInterval =" + intervalMillis);
        // Not validated here; getAnimationDuration replaces a non-positive result with
        // MIN_ANIM_DURATION.
        this.animationInterval = intervalMillis;
    }

    @Override
    public void setCarHeadMinMapLevel(double level) {
        // Only applied for the Google vendor; other vendors keep the AnimConfig value.
        if (map != null && map.getMapVendor() == MapVendor.GOOGLE) {
            this.minMapLevel = level;
        }
    }

    private int getTargetTilt() {
        // The camera is flat in north-up mode or when AnimConfig is disabled; otherwise the
        // current animated tilt applies.
        if (cameraMode != CameraMode.CAR_HEAD_UP) {
            return 0;
        }

        if (!AnimConfig.INSTANCE.isEnabled()) {
            return 0;
        }

        return currentTilt;
    }

    /**
     * 计算车头朝上模式时的可视级别
     *
     * @return 地图级别
     */
    private float computeZoomLevel() {
        // Midpoint default: with bounds 15 and 19 this gives 17.
        double lineLevel = (minMapLevel + maxMapLevel) / 2;   // 默认用默认值初始化
        try {
            if (routePoints != null && map != null && carMarker != null) {
                // Prefers routeBindIndex, then geoIndex. Either must be above 0 and inside the
                // route, so index 0 is never chosen here.
                final int carPointIndex = routeBindIndex > 0 && routeBindIndex < routePoints.size() ? routeBindIndex
                        : (geoIndex > 0 && geoIndex < routePoints.size() ? geoIndex : -1);
                final int nodeIndex = this.currentNode != null ? currentNode.index : -1;

                // Falls back to the midpoint when no index applies or the index lies behind the
                // current node.
                if (carPointIndex == -1 || carPointIndex < nodeIndex) {
                    return (float) lineLevel;
                }

                final LatLng carPosition = carMarker.getPosition();
                final LatLng targetPoint = routePoints.get(carPointIndex);
                // Straight-line distance from the car to the chosen route point ahead, in the
                // units GeoUtils.distance returns.
                final double horizontalDistance = GeoUtils.distance(targetPoint, carPosition);
                // Vertical screen density, used to turn carOffsetPx into physical length: pixels /
                // dpi gives inches, times 72 gives points.
                final float pixelDistance = map.getContext().getResources().getDisplayMetrics().ydpi;// 屏幕纵向 dpi

                int tilt = getTargetTilt();
                // Distance per point of screen offset, shortened by cos(tilt). Example: 300 m,
                // tilt 0, scale 1, carOffsetPx 600, ydpi 400 gives 600*72/400 = 108 and 300/108 ≈
                // 2.78, which is passed to MapUtils with the car's latitude.
                double totalDistance = horizontalDistance * Math.cos(tilt >= 0 ? BearingUtils.toRadians(tilt) : 0.0)
                        * AnimConfig.INSTANCE.getScale()
                        / (carOffsetPx * 72f / pixelDistance);
                lineLevel = MapUtils.zoomLevelForDistance(carPosition.latitude, totalDistance);
            }
        } catch (Exception e) {
        }
        // Clamps to [minMapLevel, maxMapLevel]; with bounds 15 and 19, 20.3 becomes 19. NaN fails
        // both comparisons, so it reaches the third branch and gets the midpoint.
        if (lineLevel > this.maxMapLevel) {
            lineLevel = maxMapLevel;
        } else if (lineLevel < this.minMapLevel) {
            lineLevel = minMapLevel;
        } else if (Double.isNaN(lineLevel)) {
            lineLevel = (minMapLevel + maxMapLevel) / 2;
        }
        return (float) lineLevel;
    }

    private LatLng getMatchedPosition() {
        // Returns the route vertex at the node's index rather than the node point, so together
        // with getNextPosition it yields the direction of the segment the node lies on.
        if (currentNode != null && currentNode.index > -1 && routePoints != null && routePoints.size() > 0) {
            final int index = currentNode.index;
            if (index < routePoints.size() - 1) {
                return routePoints.get(index);
            }
        }

        // Without a usable bound index it uses the marker, then the camera target.
        if (carMarker != null) {
            return carMarker.getPosition();
        }
        if (map != null) {
            return map.getCameraPosition().target;
        }
        return null;
    }

    private LatLng getNextPosition() {
        LatLng nextCorner = null;
        // Normally the vertex after the node's index. At the last vertex it uses that vertex. An
        // index past the route gives the node's own point, an unbound node gives its point, and
        // with no node it gives the route start.
        if (currentNode != null && currentNode.index > -1 && routePoints != null && routePoints.size() > 0) {
            final int index = currentNode.index;
            if (index < routePoints.size() - 1) {
                nextCorner = routePoints.get(index + 1);
            } else if (index == routePoints.size() - 1) {
                nextCorner = routePoints.get(index);
            } else {
                nextCorner = currentNode.point;
            }
        } else if (currentNode != null) {
            nextCorner = currentNode.point;
        } else if (routePoints != null && routePoints.size() > 0) {
            nextCorner = routePoints.get(0);
        }
        return nextCorner;
    }

    private float getTargetHeading() {
        final LatLng point1 = getMatchedPosition();
        final LatLng point2 = getNextPosition();

        if ((point1 != null) && (point2 != null)) {
            // Example: a node bound to segment 3 gives the bearing from vertex 3 to vertex 4; if
            // either point is missing, the camera bearing is kept.
            return GeoUtils.bearing(point1, point2);
        } else if (map != null) {
            return map.getCameraPosition().bearing;
        }
        return 0;
    }

    private int computeTilt(float speed) {
        // Tilts to the configured angle only when location info allows tilt, AnimConfig is active
        // and speed exceeds the getMaxTurns threshold; otherwise it stays flat.
        if (locationInfo != null && !locationInfo.isTiltDisabled()) {
            if (AnimConfig.INSTANCE.isActive() && speed > AnimConfig.INSTANCE.getMaxTurns()) {
                return AnimConfig.INSTANCE.getAngle();
            }
        }
        return 0;
    }

    /**
     * Reports state 1 when the target zoom is within NEED_CHANGE_LEVEL_DISTANCE of maxMapLevel and
     * the camera is flat, else 0. It says nothing in north-up mode, without a listener, or when
     * AnimConfig is inactive.
     */
    private void updateHeadUpState(float zoomLevel) {
        final int state;
        if (overlayListener == null) {
            return;
        }
        if (cameraMode == CameraMode.NORTH_UP) {
            return;
        }
        if (!AnimConfig.INSTANCE.isActive()) {
            return;
        }
        if (zoomLevel > this.maxMapLevel - NEED_CHANGE_LEVEL_DISTANCE && this.currentTilt == 0) {
            state = 1;
        } else {
            state = 0;
        }
        if (overlayListener != null) {
            overlayListener.onHeadUpStateChanged(state);
        }
    }

    private void updateHighlight() {
        if (overlayListener == null) {
            return;
        }
        if (cameraMode == CameraMode.NORTH_UP) {
            return;
        }
        if (!AnimConfig.INSTANCE.isActive()) {
            return;
        }
        // Unlike computeZoomLevel, index 0 is accepted here.
        final int index = routeBindIndex >= 0 ? routeBindIndex : (geoIndex >= 0 ? geoIndex : -1);
        // Notifies when the effective index changes, and on every call while the node is missing
        // or unbound.
        if (lastHighlightIndex != index || (currentNode == null || currentNode.index == -1)) {
            overlayListener.onRouteIndexChanged();
            lastHighlightIndex = index;
        }
    }

    /**
     * True only when following in head-up mode with a bound node, AnimConfig enabled, location
     * info present, the next turn at least getMaxTurns away with an angle of at least 15, and a
     * computed tilt that differs from currentTilt.
     */
    private boolean shouldAdjustCamera() {
        boolean adjustmentFlag = true;
        if (currentNode == null || currentNode.index == -1 || cameraMode == CameraMode.NORTH_UP || !isFollow) {
            adjustmentFlag = false;
        } else if (!AnimConfig.INSTANCE.isEnabled()) {
            adjustmentFlag = false;
        } else if (locationInfo == null) {
            adjustmentFlag = false;
        } else {
            final float speed = locationInfo.getSpeed();
            final float distanceToNext = locationInfo.getNextTurnDistance();
            final float turnAngle = locationInfo.getTurnAngle();

            if (distanceToNext < AnimConfig.INSTANCE.getMaxTurns() || turnAngle < 15) {
                // 下一个转向距离过近或 turn Angle 小于15 不做调整
                adjustmentFlag = false;
            } else {
                // 判断倾斜角度是否需要调整
                int tilt = computeTilt(speed);
                if (currentTilt != tilt) {
                    if (isFollow && map != null && map.getCameraPosition() != null) {
                        // Side effect: when a tilt change is accepted, the current camera zoom is
                        // recorded as a turn event.
                        AnimModeTracker.INSTANCE.recordTurnEvent(map.getCameraPosition().zoom);
                    }
                } else {
                    adjustmentFlag = false;
                }
            }
        }
        return adjustmentFlag;
    }

    private void onHeadingAnimUpdate(ValueAnimator animation) {
        final Float angle = (Float) animation.getAnimatedValue();
        // The marker may already be null after destroy while a running animator still delivers
        // updates.
        if (angle != null && carMarker != null) {
            carMarker.setAngle(angle);
        }
    }

    /**
     * 平移动画更新
     *
     * @param lastFrame         最后一帧
     * @param isCameraAnimation 跟随动画是否在运行
     * @param adjustCamera      是否调整倾斜角度
     * @param animation         动画
     */
    private void onMoveAnimUpdate(
            AnimFrame lastFrame,
            final boolean isCameraAnimation,
            final boolean adjustCamera,
            ValueAnimator animation) {
        if (carMarker != null) {
            // The "locator" keyframes are interpolated by FrameEvaluator. A null frame skips the
            // update entirely and leaves the marker in place.
            AnimFrame frame = (AnimFrame) animation.getAnimatedValue("locator");
            if (frame == null) {
                DLog.d(TAG, "updateFrame NaN ---- lastFrame = " + lastFrame);
                return;
            }
            final LatLng position = frame.getPosition();
            final float newAngle = (float) animation.getAnimatedValue("angle");
            currentAngle = newAngle;

            final float newZoomLevel = (float) animation.getAnimatedValue("zoomLevel");
            final float newTilt = (float) animation.getAnimatedValue("tilt");

            if (cameraMode == CameraMode.NORTH_UP) {
                // In north-up mode only the target moves; zoom, bearing and tilt keep their
                // current values.
                CameraPosition2 cameraPosition = map.getCameraPosition();
                if (isFollow && keepFollow) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory2.newCameraPosition(cameraPosition);
                    cameraUpdate.getParams().target = position;
                    map.moveCamera(cameraUpdate);
                }
            } else {
                if (isFollow) {
                    //Animation update
                    CameraUpdate cameraUpdate = CameraUpdateFactory2.newCameraPosition(map.getCameraPosition());
                    CameraUpdate.CameraUpdateParams params = cameraUpdate.getParams();
                    params.target = position;
                    // isCameraAnimation was captured when the move started. While a follow
                    // animation was running then, only the target is set, so bearing and zoom are
                    // left to the follow animator.
                    if (!isCameraAnimation) {
                        // 跟随动画未运行时才更新角度与级别
                        params.bearing = newAngle;
                        params.zoom = newZoomLevel;
                        // Tilt is written only when shouldAdjustCamera approved a change for this
                        // move.
                        if (adjustCamera) {
                            params.tilt = newTilt;
                        }
                    }
                    map.moveCamera(cameraUpdate);
                }
            }
            carMarker.setPosition(position);
            carMarker.setFrame(frame);
            // draw over route point
            final int type = frame.getType();
            if (routeOverlay != null) {
                if (type == 0) {
                    routeOverlay.updateRoute(this.routePoints, position, frame.getIndex(), frame.getOffset());
                } else {
                    if (1 == type) {
                        if (frame.getFraction() == 1 || frame.getIndex() == 0) {
                            routeOverlay.updateRoute(this.routePoints, position, frame.getIndex(), frame.getOffset());
                        } else {
                            final LatLng hidePoint = frame.getHidePoint();
                            if (hidePoint != null) {
                                routeOverlay.updateRoute(this.routePoints, hidePoint, frame.getIndex(), frame.getOffset());
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 构建动画帧
     *
     * @param acceptedNode 绑路点
     * @return 动画帧集合，不做动画时返回 null
     */
    private List<AnimFrame> buildMoveFrames(MatchedNode acceptedNode) {
        // Returns null, meaning no animation, when the node, marker, marker position or map is
        // missing.
        if (acceptedNode == null || acceptedNode.point == null || carMarker == null || carMarker.getPosition() == null || map == null) {
            return null;
        }

        // A node indexed past the route cannot be placed on it, so nothing animates.
        if (routePoints != null && acceptedNode.index >= routePoints.size()) {
            DLog.d(TAG, "绑路index >= RoutePoints.size");
            return null;
        }
        LatLng carPosition = carMarker.getPosition();
        if (carPosition.equals(acceptedNode.point)) {
            DLog.d(TAG, "位置一样，返回不做动画");
            return null;// 位置一样，直接返回，不用画图了
        }

        final int carIndex = carMarker.getBindIndex();
        final int offSet = carMarker.getBindOffset();  // 上次绑路偏移
        // Backward means the node lies before the marker on the route: a smaller index, or the
        // same index with a smaller offset. Example: marker at index 5 offset 12 and node at index
        // 5 offset 8.
        boolean isBackwardNode = acceptedNode.index != -1 && (acceptedNode.index < carIndex || (acceptedNode.index == carIndex && offSet > acceptedNode.offset));

        if (isBackwardNode) {
            String logText = "绑路点在之前 node = " + acceptedNode + "  carOffset = " + offSet + "  carPosition = " + carPosition;
            DLog.d(TAG, logText);
            // Backward nodes are dropped unless the backward option is on; if it is on, they take
            // the straight two-frame path below.
            if (!NavApolloConfig.INSTANCE.isBackwardOptEnabled()) {
                return null;
            }
        }
        // Stops the previous move so its keyframes stop updating. The new start frame is built
        // from wherever the marker was left.
        cancelMoveAnimator();
        List<AnimFrame> beetle = new ArrayList<>();

        // 构建起点Frame
        AnimFrame headFrame = carMarker.createFrame(carPosition);
        // Keyframe fractions run from 0 on the start frame to 1 on the tail, and middle frames
        // fall strictly between.
        headFrame.setFraction(0f);
        beetle.add(headFrame);

        AnimFrame tailFrame = acceptedNode.toFrame();
        tailFrame.setFraction(1f);
        // 尾Frame 状态判定
        if (routePoints == null || acceptedNode.index == -1 || isBackwardNode) {
            if (routePoints == null) {
                DLog.d(TAG, "无路线");
            } else {
                DLog.d(TAG, "未绑路 ");
            }
            float totalDistance = GeoUtils.distance(carPosition, acceptedNode.point);
            boolean isShouldJump = distanceJudge != null && totalDistance >= distanceJudge.getJumpDistance();
            if (isShouldJump) {
                DLog.d(TAG, " jump totalDistance = " + totalDistance + "  绑路node = " + acceptedNode + " carPosition " + carPosition + " carIndex = " + carIndex);
            }
            tailFrame.setJump(isShouldJump);
            tailFrame.setHeadingState(2);
            beetle.add(tailFrame);
            return beetle;
        }

        float totalDistance;
        // Moving forward from a bound index measures along the route; otherwise it takes the
        // straight-line distance.
        if (carIndex != -1 && carIndex < acceptedNode.index) {
            totalDistance = GeoUtils.routeDistance(routePoints, carIndex, acceptedNode.index);
        } else {
            totalDistance = GeoUtils.distance(carPosition, acceptedNode.point);
        }

        // Too far to animate smoothly: two frames with the tail flagged as a jump, which
        // playMoveAnimation shortens to a tenth of the duration.
        if (distanceJudge != null && totalDistance >= distanceJudge.getJumpDistance()) {
            DLog.d(TAG, "跳变 distance = " + totalDistance + " node = " + acceptedNode + " carPosition = " + carPosition + " lastBindIndex = " + carIndex);
            tailFrame.setJump(true);
            tailFrame.setHeadingState(1);
            beetle.add(tailFrame);
            return beetle;
        }

        // When LoginInfo.isSkippedUTurn reports true for this node, the move goes straight to the
        // tail with heading state 1.
        if (LoginInfo.isSkippedUTurn(acceptedNode, carMarker, routePoints)) {
            DLog.d(TAG, "skipped U-turn distance = " + totalDistance + " node = " + acceptedNode + " carPosition = " + carPosition + " lastBindIndex = " + carIndex);
            tailFrame.setHeadingState(1);
            beetle.add(tailFrame);
            return beetle;
        }

        boolean isNeedMiddleFrame = false;
        try {
            // 计算是否需要中间帧
            if ((carIndex != -1 && carIndex != acceptedNode.index)    // 索引不同
                    || (carIndex == -1 && (acceptedNode.index > 0 || acceptedNode.offset > 0) && totalDistance >= GeoUtils.distance(routePoints.get(0), acceptedNode.point))) {
                isNeedMiddleFrame = true;
            }

            if (isNeedMiddleFrame) {
                // Example: carIndex 2 and node index 5 with offset 10 collect vertices 3 to 5 plus
                // the node point. With offset 0 they collect vertices 3 and 4, and the tail sits
                // on vertex 5. An unbound marker (-1) starts at vertex 0.
                int startIndex = carIndex + 1;
                int endIndex = acceptedNode.offset > 0 ? acceptedNode.index + 1 : acceptedNode.index;
                if (endIndex > routePoints.size()) {
                    endIndex = routePoints.size();
                }

                final List<LatLng> normalGeoPath = new ArrayList<LatLng>();
                normalGeoPath.add(carPosition);
                for (int i = startIndex; i < endIndex; ++i) {
                    normalGeoPath.add(routePoints.get(i));
                }
                if (acceptedNode.offset > 0) {
                    normalGeoPath.add(acceptedNode.point);
                }

                // Total path length, including the car start and any node point past the last
                // vertex, is the denominator for every middle fraction.
                final float geoLength = GeoUtils.pathLength(normalGeoPath);
                if (geoLength > 0) {
                    float tempDistance = 0;
                    float lastRatio = 0;
                    // Cumulative distance over total length gives each vertex's fraction. Example:
                    // legs of 30, 50, 20 and 100 on a 200 length give 0.15, 0.4 and 0.5. Fractions
                    // that are NaN, 0, at least 1 or repeated are skipped, so keyframes stay
                    // strictly increasing.
                    while (startIndex < endIndex) {
                        // 计算出 中间位置
                        final LatLng end = routePoints.get(startIndex);
                        float midDistance = GeoUtils.distance(carPosition, end);
                        if (midDistance > 0) {
                            tempDistance += midDistance;
                            final float midRatio = tempDistance / geoLength;
                            if (!Float.isNaN(midRatio) && midRatio > 0 && midRatio < 1 && midRatio != lastRatio) {
                                AnimFrame midFrame = new AnimFrame(end, startIndex, 0);
                                midFrame.setFraction(midRatio);

                                // Index 0 is only reached when the marker was unbound, that is, on
                                // the first binding after leaving the route.
                                if (startIndex == 0) {
                                    DLog.d(TAG, "偏航后首次绑路 --- endIndex = " + endIndex);
                                    midFrame.setHeadingState(1);
                                }
                                beetle.add(midFrame);
                                lastRatio = midRatio;
                            }
                        }
                        carPosition = end;
                        startIndex++;
                    }
                }
            }
        } catch (Throwable exp) {
            // On any error, the frames collected so far are kept and the tail is still appended.
            DLog.d(TAG, "组建中间帧.exp = " + exp);
        }

        // Heading state 1 when an unbound marker goes straight to the node; 0 when following the
        // route normally.
        if (carIndex == -1 && !isNeedMiddleFrame) {
            tailFrame.setHeadingState(1);
        } else {
            tailFrame.setHeadingState(0);
        }

        beetle.add(tailFrame);
        return beetle;
    }

    private void cancelHeadingAnimator() {
        // Cancels only a running animator; a finished or never-created one is left alone.
        if (headingAnimator != null && headingAnimator.isRunning()) {
            headingAnimator.cancel();
        }
    }

    private void cancelFollowAnimator() {
        if (followAnimator != null && followAnimator.isRunning()) {
            followAnimator.cancel();
        }
    }

    private void cancelMoveAnimator() {
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
    }

    /**
     * 动画移动车点
     */
    private void moveCarToNode() {
        // currentNode has already been set by animateToNode; a null or empty result means this
        // node needs no movement.
        List<AnimFrame> moveFrames = buildMoveFrames(currentNode);
        if (moveFrames == null || moveFrames.size() == 0) {
            return;
        }
        AnimFrame tail = moveFrames.get(moveFrames.size() - 1);
        try {
            // The tail's jump flag selects the short duration.
            playMoveAnimation(moveFrames, tail.isJump());
        } catch (Throwable exp) {
            DLog.d(TAG, "doMoveAnim.exp = " + exp);
            // If starting the animation throws, the marker jumps straight to the tail frame so it
            // still ends at the node.
            if (carMarker != null) {
                carMarker.setFrame(tail);
            }
        }
    }

    private void startHeadingAnimation() {
        if (carMarker == null || map == null) {
            return;
        }
        float from = carMarker.getAngle();
        float to = getTargetHeading();
        float diff = Math.abs(to - from);

        // Small changes are skipped while following in head-up mode, since the move animator
        // already rotates the camera there.
        if (cameraMode == CameraMode.CAR_HEAD_UP && isFollow && diff < 0.5) {
            return;
        }

        cancelHeadingAnimator();
        headingAnimator = ValueAnimator.ofObject(AngleEvaluator.INSTANCE, from, to);
        // 70% of the base duration, for example 2100 ms for 3000 ms.
        headingAnimator.setDuration((long) (getAnimationDuration() * 0.7f));
        headingAnimator.setInterpolator(new LinearInterpolator());
        headingAnimator.addUpdateListener(animation -> onHeadingAnimUpdate(animation));
        headingAnimator.start();
    }

    private void startFollowAnimation() {
        if (map == null || carMarker == null || carMarker.getPosition() == null) {
            return;
        }
        // North-up needs no camera easing, so following starts at once.
        if (CameraMode.NORTH_UP == cameraMode) {
            DLog.d(TAG, "doFollow return -- CameraMode == NORTH_UP");
            isFollow = true;
            return;
        }
        if (isFollowAnimRunning()) {
            DLog.d(TAG, "doFollow return -- follow anim is running");
            return;
        }
        DLog.d(TAG, "do FollowAnim");
        // Cleared while easing, so move frames do not also move the camera until this animation
        // ends.
        isFollow = false;

        final CameraPosition2 cameraPosition = map.getCameraPosition();
        final LatLng startPlace = cameraPosition.target;
        final float startLevel = (float) cameraPosition.zoom;
        final float startAngle = cameraPosition.bearing;
        final float startTilt = cameraPosition.tilt;

        // End bearing, zoom and tilt are fixed now. The target instead tracks the marker's live
        // position each frame, so the camera lands on a moving car.
        final float endAngle = getTargetHeading();
        final float endLevel = computeZoomLevel();
        final float endTilt = getTargetTilt();

        final FloatEvaluator floatEval = new FloatEvaluator();

        followAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        followAnimator.setInterpolator(new FastOutSlowInInterpolator());
        followAnimator.setDuration(getAnimationDuration());

        followAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (cameraMode == CameraMode.NORTH_UP || carMarker == null) {
                    return;
                }
                if (carMarker.getPosition() == null) {
                    return;
                }

                float slideOffset = animation.getAnimatedFraction();
                final LatLng newPlace = LatLngEvaluator.INSTANCE.evaluate(slideOffset, startPlace, carMarker.getPosition());
                final Float newLevel = floatEval.evaluate(slideOffset, Float.valueOf(startLevel), Float.valueOf(endLevel));
                final Float newAngle = AngleEvaluator.INSTANCE.evaluate(slideOffset, Float.valueOf(startAngle), Float.valueOf(endAngle));
                final Float newTilt = floatEval.evaluate(slideOffset, Float.valueOf(startTilt), Float.valueOf(endTilt));

                CameraUpdate cameraUpdate = CameraUpdateFactory2.newCameraPosition(new CameraPosition2(newPlace, newLevel, newTilt, newAngle));
                map.moveCamera(cameraUpdate);
            }
        });

        followAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also delivers this after cancel, so cancelling the follow animator sets
                // isFollow true; callers that stop following must clear it afterwards.
                isFollow = true;
                DLog.d(TAG, "follow anim is End, mIsFollow set True");
                // Final snap of the camera target onto the car in head-up mode.
                if (cameraMode != CameraMode.NORTH_UP && carMarker != null && carMarker.getPosition() != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory2.newCameraPosition(map.getCameraPosition());
                    cameraUpdate.getParams().target = carMarker.getPosition();
                    map.moveCamera(cameraUpdate);
                }
            }
        });

        followAnimator.start();
    }

    /**
     * 车辆行驶动画
     *
     * @param frames    平移帧集合
     * @param isCluster 是否跳变
     */
    @SuppressLint("Recycle")
    private void playMoveAnimation(final List<AnimFrame> frames, final boolean isCluster) {
        if (frames == null || frames.size() == 0 || carMarker == null || map == null) {
            return;
        }

        cancelMoveAnimator();
        final AnimFrame last = frames.get(frames.size() - 1);
        // The marker holds the target frame before any update frame runs.
        carMarker.setFrame(last);

        // One keyframe per frame at its fraction, with linear interpolation between neighbours;
        // buildMoveFrames supplies ascending fractions.
        Keyframe[] keyframes = new Keyframe[frames.size()];
        int keyCount = frames.size();
        for (int i = 0; i < keyCount; i++) {
            final AnimFrame frame = frames.get(i);
            keyframes[i] = Keyframe.ofObject(frame.getFraction(), frame);
            keyframes[i].setInterpolator(new LinearInterpolator());
        }
        PropertyValuesHolder propLocatorAnim = PropertyValuesHolder.ofKeyframe("locator", keyframes);
        propLocatorAnim.setEvaluator(FrameEvaluator.INSTANCE);

        // Zoom runs from the current camera zoom to the computed head-up zoom level.
        final float minZoomLevel = (float) map.getCameraPosition().zoom;
        final float maxZoomLevel = computeZoomLevel();

        PropertyValuesHolder propZoomLevelAnim = PropertyValuesHolder.ofFloat("zoomLevel", minZoomLevel, maxZoomLevel);

        PropertyValuesHolder propTilt;
        boolean adjustCamera = shouldAdjustCamera();
        int oldTilt = currentTilt;
        int newTilt = oldTilt;
        JsonUtils jsonBody = locationInfo;
        // The new tilt is stored in currentTilt before the animation, so getTargetTilt,
        // computeZoomLevel and the end listener already see it. Otherwise tilt animates from a
        // value to itself.
        if (adjustCamera && jsonBody != null) {
            newTilt = this.computeTilt(jsonBody.getSpeed());
            currentTilt = newTilt;
            propTilt = PropertyValuesHolder.ofFloat("tilt", oldTilt, newTilt);
        } else {
            propTilt = PropertyValuesHolder.ofFloat("tilt", oldTilt, oldTilt);
        }

        float cameraAngle = map.getCameraPosition().bearing;
        float markAngle = getTargetHeading();
        float diff = Math.abs(markAngle - cameraAngle);
        // Camera bearing turns to the target heading unless they already differ by under 0.5
        // degrees.
        float angleEnd = diff < 0.5 ? cameraAngle : markAngle;

        PropertyValuesHolder propAngleAnim = PropertyValuesHolder.ofObject("angle", AngleEvaluator.INSTANCE,
                cameraAngle, angleEnd);

        long duration = getAnimationDuration();
        // Normal moves run 32 ms past the base duration. Jumps run a tenth of it, for example 300
        // ms for 3000 ms.
        long dur = duration + 32;

        if (isCluster) {
            dur = (long) (duration * 0.1);
        } else {
            // Head-up state and bearing notifications go out only for non-jump moves.
            updateHeadUpState(maxZoomLevel);
            if (overlayListener != null) {
                if (cameraMode == CameraMode.CAR_HEAD_UP && AnimConfig.INSTANCE.isActive() && currentNode != null && currentNode.index != -1) {
                    LatLng carPosition = carMarker.getPosition();
                    LatLng nextPosition = last.getPosition();
                    overlayListener.onBearingChanged(BearingUtils.computeBearing(map, carPosition, nextPosition));
                }
            }
        }

        final boolean isCameraAnimRunning = isFollowAnimRunning();

        moveAnimator = new ValueAnimator();
        moveAnimator.setValues(propLocatorAnim, propZoomLevelAnim, propTilt, propAngleAnim);
        moveAnimator.setDuration(dur);
        moveAnimator.setInterpolator(new LinearInterpolator());
        moveAnimator.addUpdateListener(animation -> onMoveAnimUpdate(last, isCameraAnimRunning, adjustCamera, animation));
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Applies the final currentTilt to the camera when this move changed tilt in
                // head-up mode.
                if (adjustCamera && map != null && carMarker != null && cameraMode == CameraMode.CAR_HEAD_UP) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory2.newCameraPosition(map.getCameraPosition());
                    cameraUpdate.getParams().tilt = currentTilt;
                    map.moveCamera(cameraUpdate);
                }

                if (routeOverlay != null) {
                    if (carMarker != null) {
                        // The overlay receives the marker's position and bind index and offset as
                        // they are when the move ends.
                        routeOverlay.onMoveEnd(carMarker.getPosition(), carMarker.getBindIndex(), carMarker.getBindOffset());
                    }
                }
            }
        });
        moveAnimator.start();
    }

    private long getAnimationDuration() {
        long duration = animationInterval;
        try {
            // 按系统动画时长缩放调整
            float scale = Settings.Global.getFloat(map.getContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
            if (scale >= 0.5f && scale <= 10.0f) {
                duration = (long) (animationInterval / scale);
            }
        } catch (Throwable exp) {
        }
        if (duration <= 0) {
            duration = MIN_ANIM_DURATION;
        }
        return duration;
    }

    /**
     * Cancels all three animators, then runs the callback if one is given.
     */
    public void cancelAnimations(AnimCallback cancelCallback, boolean isAnimatorNull) {
        cancelMoveAnimator();
        cancelHeadingAnimator();
        cancelFollowAnimator();
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    @Override
    public void followMyLocation(boolean isFollow) {
        // keepFollow is cleared on every call, even when the follow state does not change.
        keepFollow = false;
        if (isFollow == this.isFollow) {
            return;
        }

        if (isFollow) {
            startFollowAnimation();
        } else {
            // isFollow is cleared after cancelling, because the follow animator's end listener
            // sets it true on cancel.
            cancelFollowAnimator();
            this.isFollow = false;
            DLog.d(TAG, "followMyLocation - mIsFollow = false");
        }
    }

    @Override
    public void setCameraMode(CameraMode mode) {
        // Passing true always reapplies the mode, even when it is unchanged.
        setCameraMode(mode, true);
    }

    @Override
    public void setCameraMode(CameraMode mode, boolean isSetCarDefaultAngle) {
        if (cameraMode == mode && !isSetCarDefaultAngle) {
            return;
        }
        DLog.d(TAG, "setCameraMode = " + mode);
        // Any mode change stops following; camera tracking resumes only after a new follow
        // request.
        this.isFollow = false;
        cameraMode = mode;

        if (carMarker != null && map != null) {
            // Switching to north-up immediately resets camera bearing and tilt to 0 while keeping
            // target and zoom.
            if (cameraMode == CameraMode.NORTH_UP) {
                carMarker.setCameraMode(cameraMode);
                CameraUpdate update = CameraUpdateFactory2.newCameraPosition(map.getCameraPosition());
                CameraUpdate.CameraUpdateParams params = update.getParams();
                params.bearing = 0;
                params.tilt = 0; // reset tilt

                map.moveCamera(update);
                DLog.d(TAG, "moveCamera  CameraMode == NORTH_UP");
            } else { // car_head_up
                carMarker.setCameraMode(cameraMode);

            }
        }

        if (carMarker != null) {
            carMarker.setHeadUp(cameraMode == CameraMode.CAR_HEAD_UP);
        }
    }

    @Override
    public void animateToNode(MatchedNode node, DMKEventPoint point) {
        if (node != null && node.point != null) {
            if (carMarker == null) {
                DLog.d(TAG, "return don't anim ----- mCarMarker==null");
                return;
            }
            // A node equal to the current one is ignored, so repeated pushes do not restart
            // animations.
            if (node.isSame(currentNode)) {
                DLog.d(TAG, "return don't anim ----- node is same");
                return;
            }
            if (point != null) {
                geoIndex = point.geoIndex;
            } else {
                geoIndex = -1;
            }
            // The node must be stored before both animations, since heading, zoom and frames all
            // read currentNode.
            currentNode = node;
            // The heading animation starts first, and the move animation follows with its own
            // camera bearing.
            startHeadingAnimation();
            moveCarToNode();
            return;
        }
        DLog.d(TAG, "return don't anim ----- node == null");
    }

    @Override
    public void setCarHeadMaxMapLevel(double level) {
        // Only applied for the Google vendor, like the minimum level.
        if (map != null && map.getMapVendor() == MapVendor.GOOGLE) {
            this.maxMapLevel = level;
        }
    }

    @Override
    public void setRoutePoints(List<LatLng> routePoints) {
        // Compares list contents: an equal route is ignored, and a null route always resets.
        if (routePoints != null && routePoints.equals(this.routePoints)) {
            return;
        }
        DLog.d(TAG, "setRoutePoints, 路线变更");
        this.routePoints = routePoints;

        // A new route invalidates the marker's frame and the overlay, so the move is stopped and
        // both are reset.
        cancelMoveAnimator();
        if (carMarker != null) {
            carMarker.setFrame(null);
        }
        routeOverlay.reset();
        geoIndex = -1;
    }

    @Override
    public void zoomToNav() {
        // Switches to head-up without changing isFollow or the marker's camera mode.
        cameraMode = CameraMode.CAR_HEAD_UP;
        DLog.d(TAG, "zoomToNav - just mCameraMode = " + cameraMode);
        // A running follow animation already converges on the car; otherwise the camera target is
        // moved onto the marker at once.
        if (isFollowAnimRunning()) {
            DLog.d(TAG, "zoomToNav just set CameraMode,  follow anim is running");
        } else {
            DLog.d(TAG, "zoomToNav - doMoveCamera");
            if (carMarker != null && map != null) {
                CameraUpdate update = CameraUpdateFactory2.newCameraPosition(map.getCameraPosition());
                update.getParams().target = carMarker.getPosition();
                map.moveCamera(update);
            }
        }
    }

    @Override
    public void followMyLocation(boolean cameraf, boolean keepFollow) {
        // Same as the one-argument form, but stores the requested keepFollow.
        this.keepFollow = keepFollow;
        if (cameraf == this.isFollow) {
            return;
        }
        if (cameraf) {
            startFollowAnimation();
        } else {
            cancelFollowAnimator();
            this.isFollow = false;
        }
    }

    private boolean isFollowAnimRunning() {
        return followAnimator != null && followAnimator.isRunning();
    }

    /**
     * @param jsonInfo 位移角速度等信息
     */
    @Override
    public void setLocationInfo(final JsonUtils jsonInfo) {
        // Stored even when null, which disables tilt and camera adjustment until new info arrives.
        this.locationInfo = jsonInfo;
        if (jsonInfo == null) {
            return;
        }
        // The route index from location info takes priority over geoIndex in zoom and highlight
        // calculations.
        routeBindIndex = jsonInfo.getRouteIndex();
        updateHighlight();
    }

    @Override
    public void setMapLevel(float mapLevel) {
        // Delegated to LocatorDefaults, as are the car-tail mode and nav overlay setters.
        LocatorDefaults.setMapLevel(this, mapLevel);
    }

    @Override
    public void setCarTailMode(boolean isCarTailMode) {
        LocatorDefaults.setCarTailMode(this, isCarTailMode);
    }

    @Override
    public boolean isFollowing() {
        return isFollow;
    }

    @Override
    public void setCarOffset(int px, int px2) {
        // Only the first value is stored; it feeds computeZoomLevel.
        this.carOffsetPx = px;
    }

    @Override
    public void setNavOverlay(NavOverlay overlay) {
        LocatorDefaults.setNavOverlay(this, overlay);
    }

    @Override
    public void setRouteAnimListener(RouteAnimListener listener) {
        routeOverlay.setListener(listener);
    }

    @Override
    public void setCameraListener(CameraListener overlay) {
        // Receives head-up state, route index changes and bearing changes during moves.
        overlayListener = overlay;
    }
}
