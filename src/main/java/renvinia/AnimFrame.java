/*
 * Mutable per-frame state for a route animation. The bound route point, its index and its offset
 * are fixed, while position, progress fraction, jump flag and road status can be set. position
 * starts as the bound point until setPosition replaces it. equals and hashCode compare every field
 * except position, so frames that differ only in position are equal. Changing fraction, jump or
 * roadStatus changes the hash of a frame that is already in a hash-based collection.
 */
package renvinia;

import com.didi.common.map.model.LatLng;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 每一帧的数据
 *
 */
public class AnimFrame {
    private float fraction = 0;
    private final LatLng bindRoadPoint;
    //绑路点在路线中的下标
    private final int bindRoadIndex;
    private LatLng position;
    //bindRoadPoint偏移的距离
    private final int bindRoadIndexOffset;
    //是否是跳点
    private boolean jump = false;

    /**
     * Package-private, so code in renvinia can change it directly without going through
     * setRoadStatus.
     */
    int roadStatus = 0;

    public AnimFrame(LatLng point, int index, int offset) {
        bindRoadPoint = point;
        bindRoadIndex = index;
        bindRoadIndexOffset = offset;
        // Aliases the bound point object until setPosition swaps in another one.
        position = bindRoadPoint;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AnimFrame frame = (AnimFrame) object;
        // Float.compare treats NaN fractions as equal and treats 0.0 and -0.0 as different, which
        // matches the Float boxing used by Objects.hash.
        return Float.compare(frame.fraction, fraction) == 0
                && bindRoadIndex == frame.bindRoadIndex
                && bindRoadIndexOffset == frame.bindRoadIndexOffset
                && jump == frame.jump
                && roadStatus == frame.roadStatus &&
                Objects.equals(bindRoadPoint, frame.bindRoadPoint);
    }

    /**
     * 获取绑路点在路线中的下标
     */
    public int getBindRoadIndex() {
        return bindRoadIndex;
    }

    /**
     * 获取当前动画的位置点，默认情况下为绑路点
     */
    public LatLng getPosition() {
        return position;
    }

    /**
     * 当前动画的百分比
     */
    public float getFraction() {
        return fraction;
    }

    /**
     * 相对于绑路点，偏移的距离
     */
    public int getBindRoadIndexOffset() {
        return bindRoadIndexOffset;
    }


    public int getRoadStatus() {
        return roadStatus;
    }

    /**
     * 获取绑定的路线点
     */
    public LatLng getBindRoadPoint() {
        return bindRoadPoint;
    }


    /**
     * 是否跳点
     */
    public boolean isJump() {
        return jump;
    }


    /**
     * A null argument is stored as is, and getPosition then returns null.
     */
    public void setPosition(LatLng points) {
        this.position = points;
    }


    /**
     * Generates a hash code for a sequence of values.
     */
    @Override
    public int hashCode() {
        return Objects.hash(fraction, bindRoadPoint, bindRoadIndex, bindRoadIndexOffset, jump, roadStatus);
    }

    /**
     * 当前动画的百分比
     *
     */

    public void setFraction(float animatedFraction) {
        fraction = animatedFraction;
    }


    /**
     * 设置是否跳
     */
    public void setJump(boolean startJump) {
        jump = startJump;
    }

    /**
     * 设置路线状态
     */
    public void setRoadStatus(int status) {
        roadStatus = status;
    }

    @Override
    @NotNull
    public String toString() {
        return "AnimationFrame" +
                "{" +
                "mFraction=" + fraction +
                ", mBindRoadPoint=" + bindRoadPoint +
                ", mBindRoadIndex=" + bindRoadIndex +
                ", mBindRoadIndexOffset=" + bindRoadIndexOffset +
                ", jump=" + jump +
                ", mRoadStatus=" + roadStatus +
                "}";
    }
}
