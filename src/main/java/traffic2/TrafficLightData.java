/*
 * Carries one navigation traffic-light state: light colour, direction, countdown seconds and type,
 * distance to target, target position, tip text, icon URL and flags. A Builder collects the values
 * through chained setters. build passes the Builder to the constructor, which copies all thirteen
 * fields. The object has getters for only some fields and no setters, so other fields are read
 * directly by code in the same package.
 */
package traffic2;

import com.didi.common.map.model.LatLng;

/**
 * Description: <导航红绿灯数据>
 */
@SuppressWarnings("all")
public class TrafficLightData {

    /**
     * Unset fields keep the Java defaults of 0, false and null. The builder can be reused, and
     * each build copies its current values.
     */
    public static class Builder {
        int lightColor;
        int direction;
        int naviType;
        int seconds;
        int distanceToTarget;
        int countDownType;
        String tipText;
        String iconUrl;
        /**
         * No setter writes extraInfo, so built objects carry null unless same-package code assigns
         * the field directly.
         */
        String extraInfo;
        LatLng targetPos;
        boolean showCountDown;
        boolean turnToGreen;
        boolean baseVersion;

        public Builder setBaseVersion(boolean value) {
            baseVersion = value;
            return this;
        }

        public Builder setSeconds(int value) {
            seconds = value;
            return this;
        }

        public Builder setDistanceToTarget(int value) {
            distanceToTarget = value;
            return this;
        }

        public Builder setLightColor(int value) {
            lightColor = value;
            return this;
        }

        public Builder setDirection(int value) {
            direction = value;
            return this;
        }

        public Builder setTipText(String value) {
            tipText = value;
            return this;
        }

        public Builder setNaviType(int value) {
            naviType = value;
            return this;
        }

        public Builder setTurnToGreen(boolean value) {
            turnToGreen = value;
            return this;
        }

        public Builder setShowCountDown(boolean value) {
            showCountDown = value;
            return this;
        }

        public Builder setCountDownType(int value) {
            countDownType = value;
            return this;
        }

        /**
         * The LatLng is kept by reference, so every object built from this builder shares the same
         * instance.
         */
        public Builder setTargetPos(LatLng value) {
            targetPos = value;
            return this;
        }

        public Builder setIconUrl(String value) {
            iconUrl = value;
            return this;
        }

        public TrafficLightData build() {
            return new TrafficLightData(this);
        }

    }


    int lightColor;
    int direction;
    String tipText;
    int naviType;
    int seconds;
    boolean showCountDown;
    boolean turnToGreen;
    int countDownType;
    LatLng targetPos;
    int distanceToTarget;
    String iconUrl;
    String extraInfo;
    boolean baseVersion;

    /**
     * Public, so it can also be called with a builder directly. A null builder throws
     * NullPointerException on the first field read.
     */
    public TrafficLightData(Builder builder) {
        this.lightColor = builder.lightColor;
        this.direction = builder.direction;
        this.seconds = builder.seconds;
        this.distanceToTarget = builder.distanceToTarget;
        this.showCountDown = builder.showCountDown;
        this.turnToGreen = builder.turnToGreen;
        this.baseVersion = builder.baseVersion;
        this.targetPos = builder.targetPos;
        this.naviType = builder.naviType;
        this.tipText = builder.tipText;
        this.iconUrl = builder.iconUrl;
        this.extraInfo = builder.extraInfo;
        this.countDownType = builder.countDownType;
    }

    /**
     * Getters cover only some fields: naviType, distanceToTarget, showCountDown, turnToGreen and
     * extraInfo have none.
     */
    public int getDirection() {
        return direction;
    }

    public int getLightColor() {
        return lightColor;
    }

    public String getTipText() {
        return tipText;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getCountDownType() {
        return countDownType;
    }

    public LatLng getTargetPos() {
        return targetPos;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isBaseVersion() {
        return baseVersion;
    }

    /**
     * Leaves out tipText, iconUrl, extraInfo and countDownType, so two objects that differ only in
     * those fields print the same.
     */
    @Override
    public String toString() {
        return "TrafficLightData{" +
                "mLightColor=" + lightColor +
                ", mDirection=" + direction +
                ", seconds=" + seconds +
                ", distanceOfVehicleToTarget=" + distanceToTarget +
                ", isShowCountDown=" + showCountDown +
                ", isTurnToGreen=" + turnToGreen +
                ", baseVersion=" + baseVersion +
                ", targetPos=" + targetPos +
                ", naviType=" + naviType +
                '}';
    }
}
