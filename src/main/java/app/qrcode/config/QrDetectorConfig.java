/*
 * Serves tuning values for the QR detector through static getters backed by one private instance
 * that holds an optional QrDetectorDelegate. setDelegate installs that delegate. Each getter that
 * consults it returns the delegate's value when one is set and a fixed default otherwise, so
 * setDelegate(null) brings those getters back to their defaults. Two getters also check the
 * delegate's answer: an out-of-range pattern type and a non-positive tolerance both fall back to
 * defaults.
 */
package app.qrcode.config;

import com.didi.dqr.qrcode.detector.BestPatternMethodEnum;

public class QrDetectorConfig {

    public static boolean isCalculateIncline(){
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.caculateIncline();
        }
        return true;
    }
    /**
     * Always returns 0; unlike the other getters, it never consults the delegate.
     */
    public static int getDefaultNumber() {

        return 0;
    }

    public static int getContourDilateCount(){
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.contourDilateCount();
        }

        return 1;

    }
    public static int getContourFinderRate(){
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.contourFinderRate();
        }
        return 15;
    }

    public static BestPatternMethodEnum getBestPatternMethod() {

        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            int type = delegate.findBestPatternType();
            // The delegate's int is used as an ordinal into BestPatternMethodEnum.values(). A
            // negative value, or one at or above the number of constants (for example -1), falls
            // through to TYPE_MIX.
            if(type >= 0 && type < BestPatternMethodEnum.values().length){
                return BestPatternMethodEnum.values()[type];
            }
        }

        return BestPatternMethodEnum.TYPE_MIX;
    }

    public static int getNewFinderRate(){
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.newFinderRate();
        }

        return 10;
    }
    public static int getOpencvBlockBulking() {
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.opencvBlockBulking();
        }
        return 1;
    }

    public static float getPatternCorrectLimit(){
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.patternCorrectLimit();
        }

        return 10.0f;
    }

    public static int getPatternCorrectRate(){
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.patternCorrectRate();
        }
        return 0;
    }

    public static float getPatternTolerant() {
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            float p = delegate.patternTolerant();
            // Only a positive value is accepted, so a delegate returning 0 or -1.5 yields the 0.4
            // default.
            if(p > 0){
                return p;
            }
        }
        return 0.4f;
    }

    public static boolean isUseContourFinder(){
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.useContourFinder();
        }
        return false;
    }

    public static boolean isUseDynamicCVBlocksize() {
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.useDynamicCVBlocksize();
        }
        return true;
    }

    public static boolean isUseFilter() {
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.useFilter();
        }
        return false;
    }

    public static boolean isUsePatternAutoComplete(){
        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.usePatternAutoComple();
        }
        return true;
    }

    public static boolean isUsePatternCorrect(){

        QrDetectorDelegate delegate = Holder.instance.delegate;
        if(delegate != null){
            return delegate.usePatternCorrect();
        }

        return false;
    }

    /**
     * Null until setDelegate is called. Each delegate-backed getter reads it on every call rather
     * than caching a value.
     */
    private QrDetectorDelegate delegate;

    private QrDetectorConfig() {
    }

    /**
     * The single instance is created when Holder is first touched, which is at the first getter or
     * setDelegate call, through JVM class initialization.
     */
    private static class Holder {
        public static QrDetectorConfig instance = new QrDetectorConfig();
    }

    public static void setDelegate(QrDetectorDelegate delegate){
        QrDetectorConfig.Holder.instance.delegate = delegate;
    }
}
