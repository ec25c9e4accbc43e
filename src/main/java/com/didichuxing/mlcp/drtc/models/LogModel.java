/*
 * Builds one log record for the SDK's logging, made only through the static create factory. It
 * stamps the construction time and fixed client fields in the constructor. The chained setters
 * then fill the message, its type codes and tracing ids, each returning the same instance.
 */
package com.didichuxing.mlcp.drtc.models;

import java.io.Serializable;
import java.util.Date;

/// 日志内容模型


public class LogModel implements Serializable {
    /**
     * Log message text, set together with its type and subtype by setLogContext.
     */
    private String log_ctx;
    //业务方提供，产品id
    private String app_id;
    // required sdk内部区分日志类型，如错误日志，统计日志
    private int type;
    //sdk内部区分日志子类型
    private int subtype;
    //业务方提供，追踪id
    private String sdk_traceid;
    private String display;
    //内部固定
    private String sdk_type="DRTCAndroid";
    //内部固定
    private String sdk_version;
    //业务方提供，通话id
    private String session_id;
    private int session_id_j;
    //日志时间戳
    private long timestamp = 0;
    private String network_type;

    /**
     * Private so records come only from create; type and subtype start at 0 until setLogContext
     * replaces them.
     */
    private LogModel(String app_id, String session_id, String sdk_traceid) {
        this.app_id = app_id;
        this.sdk_traceid = sdk_traceid;
        this.display = "DRTCAndroid";
        this.sdk_version = "0.4.1.0";
        this.session_id = session_id;
        // The timestamp is the construction time in epoch milliseconds, not the time the message
        // is set.
        this.timestamp = new Date().getTime();
        this.network_type = "4G";
        this.session_id_j = 0;
        type = 0;
        subtype =0;
    }

    /**
     * Overwrites any earlier message and codes on the same record and returns this for chaining.
     */
    public LogModel setLogContext(String ctx, int type, int subtype) {
        log_ctx = ctx;
        this.type = type;
        this.subtype = subtype;
        return this;
    }

    public static LogModel create(String app_id, String session_id, String sdk_traceid) {
        return new LogModel(app_id, session_id, sdk_traceid);
    }

    public LogModel setSessionIdJ(int session_id_j) {
        this.session_id_j = session_id_j;
        return this;
    }

    public LogModel setSdkTraceId(String trace_id) {
        this.sdk_traceid = trace_id;
        return this;
    }

}
