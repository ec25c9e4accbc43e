/*
 * Moves a car marker along a route in response to map-matched positions and, depending on camera
 * mode and follow state, moves the map camera with it. Each onNodeMatched call stores the new
 * matched node, starts a short rotation animation for the marker, then builds keyframes (current
 * position, intermediate route vertices, matched position) and runs one ValueAnimator that
 * interpolates position, camera bearing, zoom and tilt together. Route points, the matched node,
 * nav and geo indices and the current tilt are shared state read by the heading, zoom and tilt
 * helpers, so setRoutePoints and setNavInfo should come before matching for route-based frames and
 * zoom. A route line renderer is told about every frame and about the end of each move. Moves
 * whose distance reaches the jump detector's threshold collapse into a two-frame jump at a tenth
 * of the usual duration.
 */
package com.didi.map.sdk.nav.car.driver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.animation.LinearInterpolator;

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

import evaluator.AngleEvaluator;
import evaluator.FrameEvaluator;

import java.util.ArrayList;
import java.util.List;

import jump.JumpDetector;

import locator.AnimCallback;
import locator.AnimFrame;
import locator.BearingUtils;
import locator.CameraListener;
import locator.CarMarker;
import locator.LocatorAnimation;
import locator.LocatorDefaults;
import locator.MatchedNode;
import locator.RouteAnimListener;
import locator.RouteLineRenderer;

import app.navconfig.GeoUtils;
import app.navconfig.MapUtils;
import app.navconfig.NavApolloConfig;

public class LocatorAnimationV2 implements LocatorAnimation {
    private static final String TAG                        = "LocatorAnimationV2";
    /**
     * Base move duration in milliseconds, used until setAnimationInterval replaces it;
     * getAnimDuration divides it by the system animator duration scale.
     */
    private static final int    DEFAULT_ANIM_DURATION      = 3000;
    /**
     * Share of headAngleThreshold below which a heading change is ignored in car-head-up follow
     * mode; with the default threshold of 10 degrees, changes under 5 degrees rotate neither the
     * marker nor the camera.
     */
    private static final double HEAD_ANGLE_THRESHOLD_RATIO = 0.5;
    /**
     * Gap in milliseconds between two onNodeMatched calls above which a log line is written;
     * behavior is otherwise unchanged.
     */
    private static final long   LONG_TIME                  = 3500;

    /**
     * Together with following, makes north-up mode recenter the camera on the car every frame; the
     * one-argument followMyLocation resets it to false.
     */
    private boolean followLocked;
    private final CommonMap map;

    private final RouteLineRenderer lineRenderer;

    private CarMarker carMarker;
    private CameraMode cameraMode = CameraMode.NORTH_UP;
    private MatchedNode matchedNode;

    /**
     * Route vertices addressed by MatchedNode.index; while null, every move is built as a straight
     * two-frame move.
     */
    private List<LatLng> routePoints;

    private int animationInterval = DEFAULT_ANIM_DURATION;
    private boolean following = false;

    private ValueAnimator moveAnimator;
    /**
     * Index from the latest DMKEventPoint, -1 when none; used after navIndex when choosing the
     * route point that drives zoom and turn-index changes.
     */
    private int geoIndex = -1;
    /**
     * Lower zoom bound for getZoomLevel; replaced from config in the constructor, and setMinZoom
     * only changes it for the Google vendor.
     */
    private double minZoom = 15.0;
    /**
     * Upper zoom bound for getZoomLevel and the reference for zoom state 1 in updateZoomState.
     */
    private double maxZoom;
    private CameraListener cameraListener;
    private JumpDetector jumpDetector = new JumpDetector(); // JumpDetector外部没有传入，此处内聚依赖关系
    private float headAngleThreshold  = 10.0f;
    private JsonUtils navInfo;
    private ValueAnimator angleAnimator = null;
    /**
     * Tilt the camera is moving toward; updated when a move starts with a tilt change, read by
     * getTiltValue and reapplied when the move ends.
     */
    private int currentTilt = 0;
    /**
     * Vertical pixel span used by getZoomLevel to turn ground distance into a zoom; starts at a
     * third of the map height and is replaced by setViewport.
     */
    private int visibleHeight;
    private int navIndex = -1;
    /**
     * Last index handed to onTurnIndexChanged, so the listener fires only when the chosen index
     * changes.
     */
    private int lastTurnIndex = -1;
    /**
     * Count of consecutive matches equal to the stored node; once it reaches 3, further repeats
     * are dropped.
     */
    private int repeatNodeCount = 0;
    /**
     * elapsedRealtime of the previous onNodeMatched call, 0 before the first one.
     */
    private long lastEventTime = 0;

    public LocatorAnimationV2(CommonMap map, CarMarker marker) {
        this.map = map;
        // A null map or marker is only logged here; later methods check both before use.
        if (this.map != null) {
            visibleHeight = this.map.getHeight() / 3;
        } else {
            DLog.d(TAG, "AnimationPart, mMap is null");
        }

        minZoom = AnimConfig.INSTANCE.getZoom();
        maxZoom = AnimConfig.INSTANCE.getTilt();

        carMarker = marker;
        if (carMarker == null) {
            DLog.d(TAG, "AnimationPart, mCarMarker == null");
        } else if (carMarker.getMarker() == null) {
            DLog.d(TAG, "AnimationPart, getMarker == null");
        } else if (carMarker.getPosition() == null) {
            DLog.d(TAG, "AnimationPart, getPosition == null");
        } else {
            // The marker's frame is cleared only when the marker, its underlying marker and its
            // position all exist.
            carMarker.setFrame(null);
        }

        // The renderer is created here and never replaced, so reset, setListener and the end
        // listener can use it directly.
        lineRenderer = new PickUpTipsHandler();
    }

    @Override
    public void followMyLocation(boolean isFollow) {
        this.following = isFollow;
        followLocked = false;
    }

    @Override
    public void followMyLocation(boolean isFollow, boolean lockLevel) {
        this.following = isFollow;
        this.followLocked = lockLevel;
    }

    @Override
    public void setNavInfo(JsonUtils navInfo) {
        this.navInfo = navInfo;
        if (navInfo == null) {
            return;
        }
        navIndex = navInfo.getIndex();
        updateTurnIndex();
    }

    @Override
    public void setHeadAngleThreshold(float thresholdAngle) {
        this.headAngleThreshold = thresholdAngle;
    }

    @Override
    public void setVisible(boolean show) {
        LocatorDefaults.setVisible(this, show);
    }

    @Override
    public boolean isFollowing() {
        return following;
    }

    @Override
    public void setViewport(int height, int offsetY) {
        this.visibleHeight = height;
    }

    /**
     * 手动停止动画
     */
    public void cancel(AnimCallback animCallback, boolean interrupt) {
        cancelMoveAnimation();
        cancelAngleAnimation();

        if (animCallback != null) {
            animCallback.onCancel();
        }
    }

    /**
     * 停止车标平移/缩放动画
     */
    private void cancelMoveAnimation() {
        // Cancelling a running move runs onAnimationEnd, which reapplies the tilt and notifies the
        // line renderer with the marker's current position.
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
    }

    /**
     * 开启角度动画
     *
     */
    private void startAngleAnimation() {
        if (carMarker == null || map == null) {
            return;
        }

        // With coinciding or missing points no heading can be derived, so the rotation is kept.
        if (isSamePosition()) {
            return;
        }

        float fromAngle = carMarker.getRotation();
        float toAngle = getHeading();
        // The difference is taken without wrapping at 360, so going from 350 to 5 degrees gives
        // 345 and is not skipped by the threshold check.
        float diff = Math.abs(toAngle - fromAngle);
        if (cameraMode == CameraMode.CAR_HEAD_UP
                && following && diff < headAngleThreshold * HEAD_ANGLE_THRESHOLD_RATIO) {
            return;
        }

        // The previous rotation is cancelled first so two animators never write the marker
        // rotation at once.
        cancelAngleAnimation();
        angleAnimator = ValueAnimator.ofObject(AngleEvaluator.INSTANCE, fromAngle, toAngle);
        angleAnimator.setDuration((long) (getAnimDuration() * 0.7f));
        angleAnimator.setInterpolator(new LinearInterpolator());
        angleAnimator.addUpdateListener(animator -> LocatorAnimationV2.this.onAngleAnimationUpdate(animator));
        angleAnimator.start();
    }

    @SuppressLint("Recycle")
    private void startMoveAnimation(List<AnimFrame> frames, boolean isJump) {

        if (frames == null || frames.size() == 0) {
            return;
        }

        if (carMarker == null || map == null) {
            return;
        }
        cancelMoveAnimation();

        final AnimFrame endFrame = frames.get(frames.size() - 1);
        // The marker's frame is set to the target before animating; preLatLng is then taken as the
        // start of the bearing sent to the camera listener.
        carMarker.setFrame(endFrame);

        final LatLng preLatLng = carMarker.getPosition();
        final LatLng endLatLng = endFrame.getLatLng();

        // Each AnimFrame becomes a keyframe at its fraction, so the marker passes every route
        // vertex in proportion to path distance, with FrameEvaluator blending neighboring frames.
        Keyframe keyFrames[] = new Keyframe[frames.size()];
        for (int i = 0, size = frames.size(); i < size; i++) {
            AnimFrame frame = frames.get(i);
            keyFrames[i] = Keyframe.ofObject(frame.getFraction(), frame);
            keyFrames[i].setInterpolator(new LinearInterpolator());
        }

        PropertyValuesHolder locatorProp = PropertyValuesHolder.ofKeyframe("locator", keyFrames);
        locatorProp.setEvaluator(FrameEvaluator.INSTANCE);

        // Zoom runs from the current camera zoom to the value getZoomLevel computes for the new
        // position.
        float startZoom = (float) map.getCameraPosition().zoom;
        float endZoom = getZoomLevel();
        PropertyValuesHolder zoomProp = PropertyValuesHolder.ofFloat("zoomLevel", startZoom, endZoom);

        // checkTiltChange may record a turn event; currentTilt is set to the new tilt before the
        // animation, so getTiltValue already returns it while the move runs.
        final boolean tiltChanged = checkTiltChange();
        int startTilt = currentTilt;
        int endTilt;
        if (tiltChanged && navInfo != null) {
            endTilt = getTiltFor(navInfo.getSpeed());
            currentTilt = endTilt;
        } else {
            endTilt = startTilt;
        }

        PropertyValuesHolder tiltProp = PropertyValuesHolder.ofFloat("tilt", startTilt, endTilt);

        float startAngle = map.getCameraPosition().bearing;
        // The camera bearing heads toward the route heading unless the car and next point
        // coincide, in which case it stays.
        float endAngle = isSamePosition() ? startAngle : getHeading();
        // 车头朝上且跟随时，角度变化过小则不旋转地图
        float angleDiff = Math.abs(endAngle - startAngle);
        if (cameraMode == CameraMode.CAR_HEAD_UP && following && angleDiff < headAngleThreshold * HEAD_ANGLE_THRESHOLD_RATIO) {
            endAngle = startAngle;
        }
        PropertyValuesHolder angleProp = PropertyValuesHolder.ofObject("angle", AngleEvaluator.INSTANCE, startAngle, endAngle);

        long animDuration = getAnimDuration();
        // 补偿动画时间
        long duration = animDuration + 32;

        // A jump runs for a tenth of the base duration, 300 ms for 3000 ms, and skips the
        // zoom-state and bearing notifications.
        if (isJump) { // 跳变动画
            duration = (long) (animDuration * 0.1);
        } else {
            updateZoomState(endZoom);
            if (cameraListener != null && cameraMode == CameraMode.CAR_HEAD_UP) {
                if (AnimConfig.INSTANCE.isActive()) {
                    // Only in car-head-up mode with config active does the listener get the on-map
                    // bearing from the previous marker position to the target.
                    double bearingOnMap = BearingUtils.getBearingOnMap(map, preLatLng, endLatLng);
                    cameraListener.setBearing(bearingOnMap);
                }
            }
        }

        moveAnimator = new ValueAnimator();
        // One animator drives all four properties, so position, bearing, zoom and tilt stay in
        // step on every frame.
        moveAnimator.setValues(locatorProp, angleProp, zoomProp, tiltProp);
        moveAnimator.setDuration(duration);
        moveAnimator.setInterpolator(new LinearInterpolator());
        moveAnimator.addUpdateListener(animator -> LocatorAnimationV2.this.onMoveAnimationUpdate(endFrame, tiltChanged, animator));
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reapplies currentTilt as a final camera move, which also runs when the move is
                // cancelled, so the camera ends at the chosen tilt.
                if (tiltChanged && map != null && carMarker != null) {
                    CameraUpdate cu = CameraUpdateFactory2.newCameraPosition(map.getCameraPosition());
                    cu.getCameraUpdateParams().tilt = currentTilt;
                    map.moveCamera(cu);
                }

                // The renderer gets the marker's final position, index and offset whenever a move
                // ends or is cancelled.
                if (lineRenderer != null && carMarker != null) {
                    lineRenderer
                            .onAnimationFinished(carMarker.getPosition(), carMarker.getIndex(), carMarker.getOffset());
                }
            }
        });

        moveAnimator.start();
    }

    /**
     * Applies one animation frame: camera first, then marker position and frame, then the route
     * line according to the frame type.
     */
    private void onMoveAnimationUpdate(AnimFrame endFrame, boolean tiltChanged, ValueAnimator animation) {
        AnimFrame frame = (AnimFrame) animation.getAnimatedValue("locator"); // fetch property from animation
        // A null frame ends this update early, leaving marker and camera where the previous frame
        // put them.
        if (frame == null) {
            DLog.d(TAG, "updateFrame NaN ---- lastFrame = " + endFrame);
            return;
        }
        LatLng latLng = frame.getLatLng();
        Float angle = (Float) animation.getAnimatedValue("angle");
        float zoomLevel = (float) (Float) animation.getAnimatedValue("zoomLevel");
        float tilt = (float) (Float) animation.getAnimatedValue("tilt");

        if (carMarker != null) {
            // In north-up mode the camera recenters only when following and locked; otherwise a
            // nonzero bearing is reset to 0 with one camera move.
            if (cameraMode == CameraMode.NORTH_UP) {
                CameraPosition2 cameraPosition2 = map.getCameraPosition();
                if (following && followLocked) { // 跟随模式、大海航模式，指北地图，跟随车标
                    CameraUpdate cameraUpdate = CameraUpdateFactory2.newCameraPosition(cameraPosition2);
                    cameraUpdate.getCameraUpdateParams().target = latLng;
                    map.moveCamera(cameraUpdate);
                } else if (cameraPosition2 != null && cameraPosition2.bearing != 0) { // 若相机角度不为0，做个相机修正动画
                    CameraUpdate cameraUpdate = CameraUpdateFactory2.newCameraPosition(cameraPosition2);
                    cameraUpdate.getCameraUpdateParams().bearing = 0.0f;
                    map.moveCamera(cameraUpdate);
                }
            } else {
                // In head-up mode the camera follows only while following; tilt is written only
                // when this move changes it, otherwise the camera tilt is left as it is.
                if (following) {
                    //开启跟随时，移动相机，角度
                    CameraUpdate cameraUpdate = CameraUpdateFactory2.newCameraPosition(map.getCameraPosition());
                    CameraUpdate.CameraUpdateParams cameraUpdateParams = cameraUpdate.getCameraUpdateParams();
                    cameraUpdateParams.bearing = angle;
                    cameraUpdateParams.target = latLng;
                    cameraUpdateParams.zoom = zoomLevel;
                    if (tiltChanged) {
                        cameraUpdateParams.tilt = tilt;
                    }
                    map.moveCamera(cameraUpdate);
                }
            }
            // Marker position and frame are updated in every mode, following or not.
            carMarker.setPosition(latLng);
            carMarker.setFrame(frame);

            // Types are those set in buildMoveFrames: 0 for route-bound moves draws the line up to
            // the current point, 1 for jumps, U-turns and unbound starts uses the alternate point
            // mid-move, and 2 or any other value leaves the line unchanged.
            int frameType = frame.getType();
            if (lineRenderer != null) {
                if (0 == frameType) {
                    lineRenderer.updateRoute(routePoints, latLng, frame.getIndex(), frame.getEndIndex());
                } else if (1 == frameType) {
                    // Before the final keyframe and away from route index 0, the line is drawn to
                    // the alternate point, and nothing is drawn when it is null.
                    if (frame.getFraction() != 1f && frame.getIndex() != 0) {
                        final LatLng alternateLatLng = frame.getAlternateLatLng();
                        if (alternateLatLng != null) {
                            lineRenderer.updateRoute(routePoints, alternateLatLng, frame.getIndex(), frame.getEndIndex());
                        }
                    } else {
                        lineRenderer.updateRoute(routePoints, latLng, frame.getIndex(), frame.getEndIndex());
                    }
                }
            }

        }
    }

    /**
     * Returns null when nothing should animate: missing node, marker, position or map, node index
     * past the route end, unchanged position, or a backward node with backward optimization off.
     * Otherwise the list starts with the current position at fraction 0 and ends with the node at
     * fraction 1.
     */
    private List<AnimFrame> buildMoveFrames(MatchedNode toNode) {
        if (toNode == null || toNode.position == null) {
            return null;
        }

        if (carMarker == null || carMarker.getPosition() == null) {
            return null;
        }

        if (map == null) {
            return null;
        }

        if (routePoints != null) {
            if (toNode.index >= routePoints.size()) {
                DLog.d(TAG, "绑路index >= RoutePoints.size");
                return null;
            }
        }

        LatLng carPosition = carMarker.getPosition();

        if (carPosition.equals(toNode.position)) {
            DLog.d(TAG, "位置一样，返回不做动画");
            return null;
        }

        int lastBindIndex = carMarker.getIndex();
        int lastBindOffset = carMarker.getOffset();
        boolean isMatchedNodeBackward = false;

        // A node is backward when its index is before the marker's, or on the same index with a
        // smaller offset; for example marker at index 12 offset 30 and node at index 12 offset 10.
        // Index -1 never counts as backward.
        if (toNode.index != -1 && (toNode.index < lastBindIndex || (toNode.index == lastBindIndex && lastBindOffset > toNode.offset))) {
            isMatchedNodeBackward = true;
            DLog.d(TAG, "绑路点在之前 node = " + toNode + "  carOffset = " + lastBindOffset + "  carPosition = " + carPosition);
            if (!NavApolloConfig.INSTANCE.isBackwardOptEnabled()) {
                return null;
            }
        }
        // Any running move is cancelled before the new frame list is built.
        cancelMoveAnimation();

        List<AnimFrame> readyFrameList = new ArrayList<>();

        AnimFrame startFrame = carMarker.createFrame(carPosition);
        startFrame.setFraction(0.0f);
        readyFrameList.add(startFrame);

        AnimFrame endFrame = toNode.createFrame();
        endFrame.setFraction(1.0f);


        // Path-based frames need a route, a bound node and a forward move; allowed backward moves
        // fall to the straight-line branch below.
        if (routePoints != null && toNode.index != -1 && !isMatchedNodeBackward) {
            float totalDistance;
            // Straight distance is used when the marker is unbound or on the node's own segment;
            // otherwise the distance is measured along the route from the marker's index to the
            // node's index.
            if (lastBindIndex == -1 || lastBindIndex >= toNode.index) { // 绑路正常情况、没有绑路2种情况
                totalDistance = GeoUtils.getDistance(carPosition, toNode.position);
            } else {
                totalDistance = GeoUtils.getPathDistance(routePoints, lastBindIndex, toNode.index);
            }

            // A jump collapses to start and end frames of type 1 with the jump flag, which makes
            // startMoveAnimation use a tenth of the duration.
            if(jumpDetector != null && totalDistance >= jumpDetector.getJumpThreshold()) {
                DLog.d(TAG, "跳变 distance = " + totalDistance + " node = " + toNode + " carPosition = " + carPosition + " lastBindIndex = " + lastBindIndex);
                endFrame.setJump(true);
                endFrame.setType(1);
                readyFrameList.add(endFrame);
                return readyFrameList;
            }

            // When this check passes the move also collapses to two frames of type 1, but without
            // the jump flag, so it runs at the normal duration.
            if (LoginInfo.isUTurn(toNode, carMarker, routePoints)) {
                DLog.d(TAG, "skipped U-turn distance = " + totalDistance + " node = " + toNode + " carPosition = " + carPosition + " lastBindIndex = " + lastBindIndex);
                endFrame.setType(1);
                readyFrameList.add(endFrame);
                return readyFrameList;
            }

            boolean isBuildFrames = false;
            try {
                // 起终点在一个最小路Index里面的不打点,或者起点无绑路终点距离路线起点很近的不打点
                if (lastBindIndex == -1) {
                    if (toNode.index > 0 || toNode.offset > 0) {
                        float distance = GeoUtils.getDistance(routePoints.get(0), toNode.position);
                        isBuildFrames = totalDistance >= distance;
                    }
                } else {
                    isBuildFrames = lastBindIndex != toNode.index;
                }

                if (isBuildFrames) {// 相同的Index不在打点

                    // Vertices start right after the marker's segment, index 0 for an unbound
                    // marker. For a marker at index 4 and a node at index 7 with offset 20,
                    // vertices 5, 6 and 7 are used, followed by the node position; the end is
                    // capped at the route size.
                    int startIndex = lastBindIndex + 1;
                    int endIndex = toNode.index;
                    if (toNode.offset > 0) {
                        endIndex += 1;
                    }

                    if (endIndex > routePoints.size()) {
                        endIndex = routePoints.size();
                    }

                    List<LatLng> latLngList = new ArrayList<>();
                    latLngList.add(carPosition);

                    for (int i = startIndex; i < endIndex; i++) {
                        latLngList.add(routePoints.get(i));
                    }

                    if (toNode.offset > 0) {
                        latLngList.add(toNode.position);
                    }

                    // Each fraction is cumulative distance over total path length; on a 100 m
                    // path, vertices at 30 m and 70 m get 0.3 and 0.7. Zero-length steps, NaN, 0,
                    // 1 and repeated fractions are dropped so keyframes stay strictly increasing
                    // between the two end frames.
                    float totalPathlength = GeoUtils.getPathLength(latLngList);
                    if (totalPathlength > 0) {
                        float distance = 0;
                        float lastFraction = 0;

                        LatLng lastLatLng = carPosition;
                        for (int i = startIndex; i < endIndex; i++) {
                            LatLng currentLatLng = routePoints.get(i);
                            float stepDistance = GeoUtils.getDistance(lastLatLng, currentLatLng);
                            lastLatLng = currentLatLng;
                            if (stepDistance > 0) {
                                distance += stepDistance;
                                float fraction = distance / totalPathlength;
                                if (!Float.isNaN(fraction)) {
                                    if (fraction > 0 && fraction < 1.0f && fraction != lastFraction) {
                                        AnimFrame frame = new AnimFrame(currentLatLng, i, 0);
                                        frame.setFraction(fraction);
                                        // A frame at route index 0 is marked type 1, logged as the
                                        // first binding after going off route.
                                        if (i == 0) {
                                            DLog.d(TAG, "偏航后首次绑路 --- endIndex = " + endIndex);
                                            frame.setType(1);
                                        }
                                        readyFrameList.add(frame);
                                        lastFraction = fraction;
                                    }
                                }
                            }
                        }
                    }
                    DLog.d(TAG, "多帧动画 readyFrameList.size = " + (readyFrameList.size() + 1));
                }
            } catch (Throwable e) {
                // Any error stops adding intermediate frames; frames already added stay, and the
                // end frame is still appended below.
                DLog.d(TAG, "组建中间帧.exp = " + e);
            }

            // An unbound start with no intermediate frames ends with type 1; every other
            // path-based move ends with type 0.
            if (lastBindIndex == -1 && !isBuildFrames) {
                endFrame.setType(1);
            } else {
                endFrame.setType(0);
            }
        } else {
            if (routePoints == null) {
                DLog.d(TAG, "无路线");
            } else {
                DLog.d(TAG, "未绑路 ");
            }

            // Without route binding the move is a straight two-frame move of type 2, flagged as a
            // jump when the straight distance reaches the threshold.
            float distance = GeoUtils.getDistance(carPosition, toNode.position);
            boolean isDoJump = jumpDetector != null && distance >= jumpDetector.getJumpThreshold();
            if (isDoJump) {
                DLog.d(TAG, " jump totalDistance = " + distance + "  绑路node = " + toNode +
                        " carPosition " + carPosition + " carIndex = " + lastBindIndex);
            }
            endFrame.setJump(isDoJump);
            endFrame.setType(2);
        }

        readyFrameList.add(endFrame);

        return readyFrameList;
    }


    /**
     * Builds frames from the stored matchedNode; if starting the animation throws, the marker's
     * frame is set to the end frame without moving its position.
     */
    private void doMoveAnim() {
        List<AnimFrame> frameList = buildMoveFrames(matchedNode);
        if (frameList == null || frameList.size() == 0) {
            return;
        }

        AnimFrame endFrame = frameList.get(frameList.size() - 1);
        try {
            startMoveAnimation(frameList, endFrame.isJump());
        } catch (Throwable e) {
            DLog.d(TAG, "doMoveAnim.exp = " + e);
            if (carMarker != null) {
                carMarker.setFrame(endFrame);
            }
        }
    }

    /**
     * Writes each animated angle to the marker rotation only; the camera bearing is driven by the
     * move animator.
     */
    private void onAngleAnimationUpdate(ValueAnimator animation) {
        Float angle = (Float) animation.getAnimatedValue();
        if (angle == null) {
            return;
        }

        if (carMarker != null) {
            carMarker.setRotation(angle);
        }

    }

    /**
     * 停止车标Angle旋转动画
     */
    private void cancelAngleAnimation() {
        if (angleAnimator != null && angleAnimator.isRunning()) {
            angleAnimator.cancel();
        }
    }

    @Override
    public MatchedNode getCurrentNode() {
        if (carMarker != null) {
            return new MatchedNode(carMarker.getPosition(), carMarker.getIndex(), carMarker.getOffset(), true);
        }
        return null;
    }

    @Override
    public void setOverlay(NavOverlay overlay) {
        LocatorDefaults.setOverlay(this, overlay);
    }

    @Override
    public void destroy() {
        // Cancelling first lets a running move's end listener run while the marker is still set;
        // with the marker null afterwards, onNodeMatched returns early.
        cancel(null, true);
        jumpDetector = null;
        carMarker = null;
        routePoints = null;
        if (lineRenderer != null) {
            lineRenderer.onDestroy();
        }
        DLog.d(TAG, "destroy ok");
    }

    /**
     * Moves the camera at once to the marker with the computed zoom and mode tilt, changes the
     * bearing only when it is exactly 0, and always turns the marker head-up and rotates it to the
     * heading.
     */
    private void updateCamera() {
        if(map == null)
            return;
        boolean isFirstFollow = map.getCameraPosition().bearing == 0;
        float zoom = getZoomLevel();
        float robustAngle = getHeading();
        CameraUpdate cu = CameraUpdateFactory2.newCameraPosition(map.getCameraPosition());
        CameraUpdate.CameraUpdateParams params = cu.getCameraUpdateParams();
        if (carMarker != null) {
            params.target = carMarker.getPosition();
        }
        params.tilt = getTiltValue(cameraMode);
        params.zoom = zoom;
        if(isFirstFollow) {
            // 仅当地图角度为0时调整角度
            params.bearing = robustAngle;
        }
        map.moveCamera(cu);

        if (carMarker != null) {
            carMarker.setHeadUp(true);
            carMarker.setRotation(robustAngle);
        }
    }

    @Override
    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    /**
     * Bearing from the car point to the next point; without both it falls back to the camera
     * bearing, and to 0 without a map.
     */
    private float getHeading() {
        LatLng startPoint = getCarLatLng();
        LatLng endPoint = getNextLatLng();

        float robustAngle;
        boolean canGetAngle = startPoint != null && endPoint != null;
        if(canGetAngle) {
            robustAngle = GeoUtils.getBearing(startPoint, endPoint);
        } else {
            robustAngle = map != null ? (float) map.getCameraPosition().bearing : 0f;
        }
        return robustAngle;
    }

    /**
     * Missing points count as the same position; otherwise both coordinates must differ by less
     * than 1e-6 degrees.
     */
    private boolean isSamePosition() {
        LatLng carLatLng = getCarLatLng();
        LatLng nextLatLng = getNextLatLng();
        return carLatLng == null || nextLatLng == null || carLatLng.equals(nextLatLng)
                || (Math.abs(carLatLng.latitude - nextLatLng.latitude) < 1e-6 // 相差约0.11m
                && Math.abs(carLatLng.longitude - nextLatLng.longitude) < 1e-6);
    }

    /**
     * Returns the start vertex of the matched segment rather than the node's exact position when
     * the index is valid and not the last vertex, so heading follows the route segment; otherwise
     * the marker position, then the camera target.
     */
    private LatLng getCarLatLng() {
        LatLng carPosition;
        boolean isValidIndex = matchedNode != null && matchedNode.index > -1;
        boolean isValidRoute = matchedNode != null && routePoints != null && routePoints.size() > 0;
        if(isValidIndex && isValidRoute && matchedNode.index < routePoints.size() - 1) {
            carPosition = routePoints.get(matchedNode.index);
        } else if(carMarker != null) {
            carPosition = carMarker.getPosition();
        } else if(map != null) {
            carPosition = map.getCameraPosition().target;
        } else {
            carPosition = null;
        }
        return carPosition;
    }

    /**
     * Returns the vertex after the matched one, the last vertex itself at the route end, then the
     * node position, then the route's first point; at the route end the heading therefore runs
     * from the marker to the last vertex.
     */
    private LatLng getNextLatLng() {
        LatLng nextPosition;
        boolean isValidIndex = matchedNode != null && matchedNode.index > -1;
        boolean isValidRoute = matchedNode != null && routePoints != null && routePoints.size() > 0;
        if(isValidIndex && isValidRoute && matchedNode.index < routePoints.size() - 1) {
            nextPosition = routePoints.get(matchedNode.index + 1);
        } else if(isValidIndex && isValidRoute && matchedNode.index == routePoints.size() - 1) {
            nextPosition = routePoints.get(matchedNode.index);
        } else if(matchedNode != null){
            nextPosition = matchedNode.position;
        } else if(routePoints != null && routePoints.size() > 0){
            nextPosition = routePoints.get(0);
        } else {
            nextPosition = null;
        }
        return nextPosition;
    }

    /**
     * True only in head-up follow mode with a bound node, config enabled, nav info set, remaining
     * distance not below the configured value, accuracy of at least 15 and a target tilt different
     * from currentTilt; a turn event with the current zoom is recorded only in that case.
     */
    private boolean checkTiltChange() {
        if (matchedNode == null || matchedNode.index == -1 || cameraMode == CameraMode.NORTH_UP || !following
                || !AnimConfig.INSTANCE.isEnabled() || navInfo == null) {
            return false;
        }
        float speed = navInfo.getSpeed();
        float distance = navInfo.getDistance();
        float accuracy = navInfo.getAccuracy();
        //当剩余距离过小,精度误差比较大时暂不下发
        if (distance < AnimConfig.INSTANCE.getMaxTurns() || accuracy < 15) {
            return false;
        }
        int newTilt = getTiltFor(speed);
        if (currentTilt == newTilt) {
            return false;
        } else {
            if (map != null && following && map.getCameraPosition() != null) {
                AnimModeTracker.INSTANCE.recordTurnEvent(map.getCameraPosition().zoom);
            }
        }
        return true;
    }

    /**
     * Returns the configured angle when config is active and the speed exceeds the configured
     * value, otherwise 0, and 0 when nav info is missing or empty.
     */
    private int getTiltFor(float speed) {
        if(navInfo == null || navInfo.isEmpty())
            return 0;
        AnimConfig animConfig = AnimConfig.INSTANCE;
        if (animConfig.isActive() && speed > animConfig.getMaxTurns()) {
            return animConfig.getAngle();
        }
        return 0;
    }

    /**
     * Reports zoom state 1 when the expected zoom is within 0.2 of maxZoom and tilt is 0,
     * otherwise 0; with maxZoom 18, 17.9 gives 1 and 17.7 gives 0.
     */
    private void updateZoomState(float expectZoom) {
        if(cameraListener == null)
            return;
        if (cameraMode == CameraMode.NORTH_UP) {
            return;
        }
        if (!AnimConfig.INSTANCE.isActive()) {
            return;
        }
        if (expectZoom > (maxZoom - 0.2) && currentTilt == 0) {
            if (cameraListener != null) {
                cameraListener.setZoomState(1);
            }
        } else {
            if (cameraListener != null) {
                cameraListener.setZoomState(0);
            }
        }
    }

    /**
     * Chooses navIndex, then geoIndex, then -1, and notifies the listener when that choice differs
     * from the last one, including a change to -1; it runs only from setNavInfo.
     */
    private void updateTurnIndex() {
        if(cameraListener == null)
            return;
        if (cameraMode == CameraMode.NORTH_UP) {
            return;
        }
        if (!AnimConfig.INSTANCE.isActive()) {
            return;
        }
        int tempIndex = -1;
        if (navIndex >= 0) {
            tempIndex = navIndex;
        } else if (geoIndex >= 0) {
            tempIndex = geoIndex;
        }
        if (lastTurnIndex != tempIndex) {
            cameraListener.onTurnIndexChanged();
            lastTurnIndex = tempIndex;
        }
    }

    @Override
    public void setAnimationInterval(int animationInterval) {
        DLog.d(TAG, "setAnimationInterval =" + animationInterval);
        this.animationInterval = animationInterval;
    }

    @Override
    public void setMinZoom(double minZoom) {
        if (map != null && map.getMapVendor() == MapVendor.GOOGLE) {
            this.minZoom = minZoom;
        }
    }

    @Override
    public void setCarHeadMaxMapLevel(final double maxLevel) {
        if (map != null && map.getMapVendor() == MapVendor.GOOGLE) {
            this.maxZoom = maxLevel;
        }
    }

    @Override
    public void setRoutePoints(List<LatLng> routePoints) {
        if (routePoints != null && routePoints.equals(this.routePoints)) {
            return;
        }
        DLog.d(TAG, "setRoutePoints, 路线变更");

        this.routePoints = routePoints;
        cancelMoveAnimation();
        if (carMarker != null) {
            carMarker.setFrame(null);
        }
        lineRenderer.reset();
        geoIndex = -1;
    }

    @Override
    public void onNodeMatched(MatchedNode nearestNode, DMKEventPoint mapMatchedPoint) {
        long currentTime = SystemClock.elapsedRealtime();
        long interval = currentTime - lastEventTime;
        if (lastEventTime != 0 && interval >= LONG_TIME) {
            DLog.d(TAG, "interval 过大 = " + interval);
        }
        lastEventTime = currentTime;

        if (nearestNode == null || nearestNode.position == null) {
            DLog.d(TAG, "return start fail node=null");
            return;
        }

        if (carMarker == null) {
            DLog.d(TAG, "return start fail mCarMarker=null");
            return;
        }

        // geoIndex is updated before the repeat check, so it changes even for dropped repeats.
        geoIndex = mapMatchedPoint != null ? mapMatchedPoint.geoIndex : -1;

        // With node A arriving four times in a row, the counts are 0, 1, 2 and 3, and only the
        // fourth call is dropped before any animation starts.
        if (nearestNode.isSameAs(matchedNode)) {
            repeatNodeCount++;
        } else {
            repeatNodeCount = 0;
        }
        if (repeatNodeCount >= 3) {
            DLog.d(TAG, "return mRepeatNodeCount = " + repeatNodeCount);
            return;
        }
        matchedNode = nearestNode;

        // Rotation starts before the move; both read the node just stored.
        startAngleAnimation();
        doMoveAnim();
    }

    //计算瞬间合适的缩放值
    private float getZoomLevel() {
        //先取中间层级
        double robustZoomLevel = 0.5 * (minZoom + maxZoom);

        try {
            if (routePoints != null && map != null && carMarker != null) {
                int navGeoIndex = -1;
                if (navIndex > 0 && navIndex < routePoints.size()) {
                    navGeoIndex = navIndex;
                } else if (geoIndex > 0 && geoIndex < routePoints.size()) {
                    navGeoIndex = geoIndex;
                }
                int curIndex = matchedNode != null ? matchedNode.index : -1;
                // A maneuver index of 0, one outside the route or one behind the matched index
                // uses the midpoint.
                if (navGeoIndex == -1 || navGeoIndex < curIndex) {
                    return (float) robustZoomLevel;
                }
                LatLng carPosition = carMarker.getPosition();
                LatLng navPosition = routePoints.get(navGeoIndex);
                double distance = GeoUtils.getDistance(navPosition, carPosition);
                int tilt = getTiltValue(cameraMode);
                float density = map.getContext().getResources().getDisplayMetrics().ydpi;
                // Ground distance is shortened by the cosine of the tilt and multiplied by the
                // configured scale, then divided by the visible height converted to points using
                // the vertical screen dpi.
                double pixel = (double) distance * Math.cos(tilt >= 0 ? BearingUtils.getTiltRadians(tilt) : 0) * AnimConfig.INSTANCE.getScale() / (visibleHeight * 72.0f / density);
                double result = MapUtils.offsetLatitude(carPosition.latitude, pixel);
                robustZoomLevel = result;
            }
        } catch (Exception e) {
            // 保底估算缩放级别
        }

        // Clamps to the bounds; NaN fails both comparisons and is caught by the last branch, which
        // returns the midpoint.
        if (robustZoomLevel > maxZoom) {
            robustZoomLevel = maxZoom;
        } else if (robustZoomLevel < minZoom) {
            robustZoomLevel = minZoom;
        } else if (Double.isNaN(robustZoomLevel)) {
            robustZoomLevel = 0.5 * (minZoom + maxZoom);
        }

        return (float) robustZoomLevel;
    }

    /**
     * ValueAnimator stretches durations by the system animator scale, so the interval is divided
     * by it; 3000 ms at scale 2 becomes 1500 ms, which plays back as about 3000 ms. Scales outside
     * 0.5 to 10, including 0, leave the interval unchanged.
     */
    private long getAnimDuration() {
        long animDuration = animationInterval;
        // 开发者模式动画比例系数修改，影响用户体验，需要纠偏
        try {
            ContentResolver contentResolver = map.getContext().getContentResolver();
            float mScale = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
            if (mScale >= 0.5f && mScale <= 10f) {
                animDuration = (long) (animationInterval / mScale);
            }
        } catch (Throwable e) {
        }
        return animDuration > 0 ? animDuration : 1000;
    }

    /**
     * Non-zero only in car-head-up mode with config enabled, in which case it is the current tilt.
     */
    private int getTiltValue(CameraMode mode) {
        if(mode != CameraMode.CAR_HEAD_UP)
            return 0;

        if (AnimConfig.INSTANCE.isEnabled()) {
            return currentTilt;
        }
        return 0;
    }

    @Override
    public void setCameraMode(CameraMode cameraMode) {
        setCameraMode(cameraMode, true);
    }

    @Override
    public void setCameraMode(final CameraMode cameraMode, final boolean isAnimation) {
        if (this.cameraMode == cameraMode && !isAnimation) {
            return;
        }
        following = false;
        this.cameraMode = cameraMode;
        if (carMarker != null && map != null) {
            if (cameraMode == CameraMode.NORTH_UP) {
                // 指北模式，重置角度，需要重置map，才能让车标指北
                carMarker.setCameraMode(cameraMode);
                CameraPosition2 cp = map.getCameraPosition();
                CameraUpdate.CameraUpdateParams params = new CameraUpdate.CameraUpdateParams(
                        CameraUpdate.CameraUpdateParams.CameraUpdateType.CAMERA_POSITION);
                params.target = cp.target;
                params.zoom = cp.zoom;
                params.bearing = 0.0f;
                CameraUpdate cameraUpdate = new CameraUpdate(params);
                map.moveCamera(cameraUpdate);
            } else {
                carMarker.setCameraMode(cameraMode);
                if(isAnimation) {
                    // 车头朝上模式，直接转到车头
                    updateCamera();
                }
            }
        }
        // The marker's head-up flag follows the mode even when the map is null.
        if (carMarker != null) {
            carMarker.setHeadUp(this.cameraMode == CameraMode.CAR_HEAD_UP);
        }
    }

    @Override
    public void zoomToNav() {
        following = true;
        cameraMode = CameraMode.CAR_HEAD_UP;
        updateCamera();
    }

    @Override
    public void setRouteAnimListener(RouteAnimListener listener) {
        lineRenderer.setListener(listener);
    }

}
