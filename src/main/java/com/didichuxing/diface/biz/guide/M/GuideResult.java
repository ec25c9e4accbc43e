package com.didichuxing.diface.biz.guide.M;

import java.io.Serializable;

/**
 * The face check's guide config as the server answers it; the guide screen carries it to the
 * check that follows (extra "guide_result"), which reads its result: the country, the actions,
 * the capture settings and the models' thresholds.
 */
public class GuideResult implements Serializable {

    public Data data;

    public static class Data implements Serializable {
        public int code;
        public String message;
        public Result result;
    }

    public static class Result implements Serializable {
        public String country;
        /** The liveness actions in their order; none keeps the check's defaults. */
        public int[] face_plus_action;
        public boolean antiAttack;
        /** The recording of the check; none records nothing. */
        public CaptureInfo captureInfo;
        private String livenessConfig;
        private ModelParam modelParam;

        public String getLivenessConfig() {
            return livenessConfig;
        }

        public ModelParam getModelParam() {
            return modelParam;
        }

        public static class CaptureInfo implements Serializable {
            public boolean captureEnable;
            public float bpp;
            public int fps;
            /** Seconds after which the recording is handled. */
            public int maxTime;
            /** Largest upload in MB on Wi-Fi and on a fast mobile network. */
            public long thresholdWifi;
            public long threshold4G;
            public int captureDetectActionType;
        }
    }

    public static class ModelParam implements Serializable {
        private LivenessParam livenessParam;
        private QualityParam qualityParam;
        private FrameParam frameParam;

        public LivenessParam getLivenessParam() {
            return livenessParam;
        }

        public QualityParam getQualityParam() {
            return qualityParam;
        }

        public FrameParam getFrameParam() {
            return frameParam;
        }

        public static class LivenessParam implements Serializable {
            private double attackThreshold;
            private double livenessThreshold;
            private double actionThreshold;
            private double yawThreshold;
            private double pitchThreshold;
            private double rollThreshold;
            private int faceNumber;

            public double getAttackThreshold() {
                return attackThreshold;
            }

            public double getLivenessThreshold() {
                return livenessThreshold;
            }

            public double getActionThreshold() {
                return actionThreshold;
            }

            public double getYawThreshold() {
                return yawThreshold;
            }

            public double getPitchThreshold() {
                return pitchThreshold;
            }

            public double getRollThreshold() {
                return rollThreshold;
            }

            public int getFaceNumber() {
                return faceNumber;
            }
        }

        public static class QualityParam implements Serializable {
            private double brightnessMin;
            private double brightnessMax;
            private double blurMax;
            private double occlusionMax;
            private double faceSizeMin;
            private double faceSizeMax;

            public double getBrightnessMin() {
                return brightnessMin;
            }

            public double getBrightnessMax() {
                return brightnessMax;
            }

            public double getBlurMax() {
                return blurMax;
            }

            public double getOcclusionMax() {
                return occlusionMax;
            }

            public double getFaceSizeMin() {
                return faceSizeMin;
            }

            public double getFaceSizeMax() {
                return faceSizeMax;
            }
        }

        public static class FrameParam implements Serializable {
            private int bestFrameCount;
            private int actionFrameCount;
            private int envFrameCount;

            public int getBestFrameCount() {
                return bestFrameCount;
            }

            public int getActionFrameCount() {
                return actionFrameCount;
            }

            public int getEnvFrameCount() {
                return envFrameCount;
            }
        }
    }
}
