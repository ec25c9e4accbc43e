/*
 * Stand-in for the alphaface liveness SDK's options (a camera SDK that no registry serves): the
 * server's thresholds, the actions, the timeouts and the listener of one check, made by a builder.
 */
package liveness;

public class LivenessOption {
    private String livenessConfig;
    private double attackThreshold;
    private double livenessThreshold;
    private double actionThreshold;
    private double brightnessMin;
    private double brightnessMax;
    private double blurMax;
    private double occlusionMax;
    private double faceSizeMin;
    private double faceSizeMax;
    private float yawThreshold;
    private float pitchThreshold;
    private float rollThreshold;
    private long detectInterval;
    private int actionTimeout;
    private int totalTimeout;
    private boolean antiAttack;
    private int faceNumber;
    private int detectMode;
    private int[] actions;
    private LivenessListener listener;

    private LivenessOption() {
    }

    public int[] getActions() {
        return actions;
    }

    public int getTotalTimeout() {
        return totalTimeout;
    }

    public LivenessListener getListener() {
        return listener;
    }

    public static class Builder {
        private final LivenessOption option = new LivenessOption();

        public Builder setLivenessConfig(String config) {
            option.livenessConfig = config;
            return this;
        }

        public Builder setAttackThreshold(double value) {
            option.attackThreshold = value;
            return this;
        }

        public Builder setLivenessThreshold(double value) {
            option.livenessThreshold = value;
            return this;
        }

        public Builder setActionThreshold(double value) {
            option.actionThreshold = value;
            return this;
        }

        public Builder setBrightnessMin(double value) {
            option.brightnessMin = value;
            return this;
        }

        public Builder setBrightnessMax(double value) {
            option.brightnessMax = value;
            return this;
        }

        public Builder setBlurMax(double value) {
            option.blurMax = value;
            return this;
        }

        public Builder setOcclusionMax(double value) {
            option.occlusionMax = value;
            return this;
        }

        public Builder setFaceSizeMin(double value) {
            option.faceSizeMin = value;
            return this;
        }

        public Builder setFaceSizeMax(double value) {
            option.faceSizeMax = value;
            return this;
        }

        public Builder setYawThreshold(float value) {
            option.yawThreshold = value;
            return this;
        }

        public Builder setPitchThreshold(float value) {
            option.pitchThreshold = value;
            return this;
        }

        public Builder setRollThreshold(float value) {
            option.rollThreshold = value;
            return this;
        }

        public Builder setDetectInterval(long millis) {
            option.detectInterval = millis;
            return this;
        }

        public Builder setActionTimeout(int millis) {
            option.actionTimeout = millis;
            return this;
        }

        public Builder setTotalTimeout(int millis) {
            option.totalTimeout = millis;
            return this;
        }

        public Builder setAntiAttack(boolean antiAttack) {
            option.antiAttack = antiAttack;
            return this;
        }

        public Builder setFaceNumber(int faceNumber) {
            option.faceNumber = faceNumber;
            return this;
        }

        public Builder setDetectMode(int mode) {
            option.detectMode = mode;
            return this;
        }

        public Builder setActions(int[] actions) {
            option.actions = actions;
            return this;
        }

        public Builder setListener(LivenessListener listener) {
            option.listener = listener;
            return this;
        }

        public LivenessOption build() {
            return option;
        }
    }
}
