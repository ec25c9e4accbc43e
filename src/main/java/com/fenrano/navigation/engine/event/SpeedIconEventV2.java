/*
 * Immutable navigation event for a speed icon: an update code, the GPS speed, an icon kind, the
 * road's limit speed, whether the position lies in a camera section and a red-mask flash limit,
 * all set once in the constructor and exposed through getters and toString.
 */
package com.fenrano.navigation.engine.event;

public class SpeedIconEventV2 extends NaviEvent {
    /**
     * 更新类型
     */
    private final int updateType;
    private final int gpsSpeed;
    private final int speedIconKind;
    private final int limitSpeed;

    private final boolean isInCameraSection;
    private final int redMaskFlashLimit;

    /**
     * Arguments are stored as passed, with no range checks and no comparison between gpsSpeed and
     * limitSpeed; iconKind fills speedIconKind and isInCamera fills isInCameraSection.
     */
    public SpeedIconEventV2(int updateType, int gpsSpeed, int iconKind, int limitSpeed, boolean isInCamera, int redMaskFlashLimit) {
        this.updateType = updateType;
        this.gpsSpeed = gpsSpeed;
        this.speedIconKind = iconKind;
        this.limitSpeed = limitSpeed;
        this.isInCameraSection = isInCamera;
        this.redMaskFlashLimit = redMaskFlashLimit;
    }

    public int getGpsSpeed() {
        return gpsSpeed;
    }

    /**
     * @return 道路的限速值。
     */
    public int getLimitSpeed() {
        return limitSpeed;
    }

    public int getRedMaskFlashLimit() {
        return redMaskFlashLimit;
    }

    public int getSpeedIconKind() {
        return speedIconKind;
    }

    public int getUpdateType() {
        return updateType;
    }

    /**
     * @return 是否在限速区间内。
     */
    public boolean isInCameraSection() {
        return isInCameraSection;
    }

    @Override
    public String toString() {
        return "SpeedIconEventV2{" +
                "updateType=" + updateType +
                ", gpsSpeed=" + gpsSpeed +
                ", speedIconKind=" + speedIconKind +
                ", limitSpeed=" + limitSpeed +
                ", isInCameraSection=" + isInCameraSection +
                ", redMaskFlashLimit=" + redMaskFlashLimit +
                '}';
    }
}
