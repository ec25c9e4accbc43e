/*
 * Holds the outcome of one ping run and derives its statistics from the raw output in the
 * constructor. When output is present, parseStats uses PingOutputParser to extract the IP and the
 * per-reply times; when it is absent, every packet counts as failed. The getters only read values
 * fixed at construction.
 */
package net.calrerel;

import android.text.TextUtils;

import java.util.List;

import util.PingOutputParser;

/**
 * ping结果对象
 */
public class PingResult {
    private String normalValue;    //ping的正常值
    private String errValue;       //ping的错误信息
    private String ip;             //ping的实际的ip
    private int totalCount;        //发送总包数
    private int sucCount;          //成功包数
    private int failCount;         //失败包数
    private float averageTime;     //成功包平均时延

    public PingResult(int totalCount, String normalValue, String errValue) {
        this.normalValue = normalValue;
        this.errValue = errValue;
        this.totalCount = totalCount;
        // Empty or null output means no reply was parsed: sucCount stays 0, failCount equals
        // totalCount, and averageTime is the -1 marker. For example, 5 packets sent gives 0
        // successes and 5 failures.
        if(TextUtils.isEmpty(normalValue)) {
            ip = "";
            averageTime = -1;
            failCount = totalCount;
        } else {
            parseStats();
        }
    }

    private void parseStats() {
        ip = PingOutputParser.parseIp(normalValue);
        List<String> stats = PingOutputParser.parseTimes(normalValue);
        // One success is counted per time value the parser found, and failCount is the rest of
        // totalCount. For example, 5 packets sent with 3 times gives 3 and 2.
        sucCount = stats.size();
        failCount = totalCount - sucCount;
        if(sucCount == 0) {
            averageTime = -1;
        } else {
            // For example, times 10.5 and 12.5 sum to 23.0, giving an average of 11.5. An entry
            // that does not parse as a float adds nothing to the sum but still counts in the
            // divisor.
            float total = 0;
            for (String s : stats) {
                try {
                    total += Float.parseFloat(s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            averageTime = total / sucCount;
        }
    }

    /**
     * 获取ping包平均时延
     */
    public float getAverageTime() {
        return averageTime;
    }

    /**
     * 获取ping命令抛出的错误信息
     */
    public String getErrValue() {
        return errValue;
    }

    /**
     * 获取ping失败包数
     */
    public int getFailCount() {
        return failCount;
    }

    /**
     * 获取ping的ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * 获取ping命令正常返回结果
     */
    public String getNormalValue() {
        return normalValue;
    }

    /**
     * 获取ping是否成功
     */
    public boolean isSuccess() {
        // Requires both non-empty output and at least one parsed time, so output containing zero
        // replies reports failure.
        return !TextUtils.isEmpty(normalValue) && sucCount > 0;
    }


    @Override
    public String toString() {
        return "PingResult{" +
                "normalValue='" + normalValue + '\'' +
                ", errValue='" + errValue + '\'' +
                ", ip='" + ip + '\'' +
                ", totalCount=" + totalCount +
                ", sucCount=" + sucCount +
                ", failCount=" + failCount +
                ", averageTime=" + averageTime +
                '}';
    }
}
