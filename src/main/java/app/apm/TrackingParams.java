/*
 * Immutable holder for fifteen tracking values that are set once through the constructor and read
 * back only through final getters. The class has no setters, so each instance keeps the values it
 * was built with.
 */
package app.apm;

public final class TrackingParams {

    private final int type;

    private final double distance;

    private final long orderId;

    private final boolean visible;

    private final int height;

    private final int retryCount;
    private final int maxCount;

    private final double speed;

    private final boolean enabled;

    private final double ratio;

    private final long duration;

    private final int level;

    private final long expireTime;

    private final int priority;

    private final long createTime;

    /**
     * Parameter order differs from field declaration order: orderId, type, retryCount, maxCount,
     * expireTime, createTime, speed, ratio, distance, enabled, visible, height, level, duration,
     * priority. Callers must follow this order; swapping neighbouring values of the same type,
     * such as the two counts, the two timestamps or the three doubles, still compiles.
     */
    public TrackingParams(long orderId, int type, int retryCount, int maxCount, long expireTime, long createTime, double speed, double ratio, double distance, boolean enabled, boolean visible, int height, int level, long duration, int priority) {
        this.type = type;
        this.distance = distance;
        this.orderId = orderId;
        this.visible = visible;
        this.height = height;
        this.retryCount = retryCount;
        this.maxCount = maxCount;
        this.speed = speed;
        this.enabled = enabled;
        this.priority = priority;
        this.ratio = ratio;
        this.duration = duration;
        this.level = level;
        this.expireTime = expireTime;
        this.createTime = createTime;
    }

    public final int getType() {
        return type;
    }

    public final double getDistance() {
        return distance;
    }

    public final long getOrderId() {
        return orderId;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final int getHeight() {
        return height;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final double getSpeed() {
        return speed;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final double getRatio() {
        return ratio;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getLevel() {
        return level;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final int getPriority() {
        return priority;
    }

    public final long getCreateTime() {
        return createTime;
    }

}
