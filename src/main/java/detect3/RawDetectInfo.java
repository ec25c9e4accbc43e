/*
 * Holds one raw detection result: label and scores, box edges, distance state, centering info and
 * a raw byte payload.
 */
package detect3;

import java.util.Locale;

/**
 * 原始检测信息
 */
public class RawDetectInfo {
    public long timestamp;

    // 检测结果
    public int label;

    // 检测分数
    public float score;

    public float qScore;

    public float bScore;

    public float rScore;

    // 距离
    public int disState;
    public int boxLeft;
    public int boxRight;
    public int boxTop;
    public int boxBottom;
    public int centerOffset;

    //是否居中
    public boolean notCentered;
    public byte[] data;

    @Override
    public String toString() {
        // Prints the four scores to six decimals and leaves out timestamp, box, centerOffset and
        // data.
        return "RawDetectInfo{" +
                "label=" + label +
                ", score=" + String.format(Locale.CHINA, "%.6f", score) +
                ", qScore=" + String.format(Locale.CHINA, "%.6f", qScore) +
                ", bScore=" + String.format(Locale.CHINA, "%.6f", bScore) +
                ", rScore=" + String.format(Locale.CHINA, "%.6f", rScore) +
                ", disState=" + disState +
                ", notCentered=" + notCentered +
                '}';
    }

    /**
     * Depends only on centerOffset being exactly zero and ignores the separate notCentered flag.
     */
    public boolean isCentered() {
        return centerOffset == 0;
    }
}
