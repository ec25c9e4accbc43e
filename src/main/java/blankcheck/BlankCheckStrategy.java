/*
 * Holds a blank-screen check configuration: an execution strategy list, a blank rate, and
 * horizontal and vertical sample rates. Instances come only from the nested Builder. Its setters
 * validate the rates, and they log and ignore values out of range while keeping whatever value was
 * set before. build then copies the builder's current values into a new object, which has getters
 * and no setters.
 */
package blankcheck;

import java.util.ArrayList;

import logging.Logs;

public class BlankCheckStrategy {

    private ArrayList<Integer> execStrategy;
    /**
     * These initial values never reach a built object, because build overwrites every field. A
     * builder whose setter was never called, or only got rejected values, yields 0.
     */
    private double blankRate = 1;
    private double hSampleRate = 0;
    private double vSampleRate = 0;

    private BlankCheckStrategy() {
    }

    public double getBlankRate() {
        return blankRate;
    }

    public ArrayList<Integer> getExecStrategy() {
        return execStrategy;
    }

    public double getHSampleRate() {
        return hSampleRate;
    }

    public double getVSampleRate() {
        return vSampleRate;
    }

    @Override
    public String toString() {
        return "BMCheckStrategy{" +
                "mExecStrategy=" + execStrategy +
                ", mBlankRate=" + blankRate +
                ", mHSampleRate=" + hSampleRate +
                ", mVSampleRate=" + vSampleRate +
                '}';
    }

    public final static class Builder {
        private ArrayList<Integer> execStrategy;
        private double blankRate;
        private double hSampleRate;
        private double vSampleRate;

        public Builder() {
        }

        /**
         * Only values above 1 are rejected, so 0 and negative rates are stored. For example, 1.5
         * is logged and the earlier value, 0 by default, is kept.
         */
        public Builder setBlankRate(double blankRate) {
            if (blankRate > 1) {// 大于1的百分比，非法配置请校验输入
                Logs.logger.log("BMCheckStrategy", "白屏检测 rate配置" + blankRate + ">1, 配置非法不生效");
                return this;
            }
            this.blankRate = blankRate;
            return this;
        }

        /**
         * The list is stored by reference and handed on by build, so later changes to it show
         * through getExecStrategy.
         */
        public Builder setExecStrategy(ArrayList<Integer> execStrategy) {
            this.execStrategy = execStrategy;
            return this;
        }

        /**
         * Accepts only the range (0, 1]. For example, 0 or 1.2 is logged and ignored, and the
         * earlier value stays.
         */
        public Builder setHSampleRate(double hSampleRate) {
            if (hSampleRate > 1 || hSampleRate <= 0) {// 采样率率占整张图片的百分比，非法配置请校验输入
                Logs.logger.log("BMCheckStrategy", "白屏检测 hSampleRate 配置 非法，不生效");
                return this;
            }
            this.hSampleRate = hSampleRate;
            return this;
        }

        public Builder setVSampleRate(double vSampleRate) {
            if (vSampleRate > 1 || vSampleRate <= 0) {// 采样率率占整张图片的百分比，非法配置请校验输入
                Logs.logger.log("BMCheckStrategy", "白屏检测 vSampleRate 配置 非法，不生效");
                return this;
            }
            this.vSampleRate = vSampleRate;
            return this;
        }

        public BlankCheckStrategy build() {
            BlankCheckStrategy blankCheckStrategy = new BlankCheckStrategy();
            blankCheckStrategy.blankRate = this.blankRate;
            blankCheckStrategy.execStrategy = this.execStrategy;
            blankCheckStrategy.vSampleRate = this.vSampleRate;
            blankCheckStrategy.hSampleRate = this.hSampleRate;
            return blankCheckStrategy;
        }
    }
}
