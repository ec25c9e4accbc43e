/*
 * A report with setters that store feature, fc and ft as plain fields and serializes like any log
 * report.
 */
package feedback.report;

public class FeatureReport extends LogReport {

    public void setFeature(int feature) {
        putField("feature", feature);
    }

    public void setFc(String fc){
        putField("fc", fc);
    }

    public void setFt(String ft){
        putField("ft", ft);
    }
}
