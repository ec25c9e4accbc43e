/*
 * Declares the contract of a road-condition feedback component, together with the value types and
 * callbacks passed through it. Callers build a ReportInfo and, for dialog flows, a FeedbackRequest
 * with chained setters, then hand them to the show, report or submit methods. Results come back
 * through ReportListener, SubmitListener or DismissListener. Each nested enum constant stores an
 * explicit integer code, exposed by a getter, which need not match its ordinal.
 */
package com.didi.map.sdk.trafficreport;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.didi.map.sdk.trafficreport.feedback.PickUpTipsHandler;

import java.math.BigInteger;
import java.util.List;

import routeevent.RouteEventHandler;

/**
 * 路况反馈组件
 */

public interface ITrafficReportDelegate {

    /**
     * 启动路况事件上报功能
     */
    void start();

    /**
     * 停止上报功能
     */
    void stop();

    /**
     * 是否打开对外路况上报功能
     */
    void setEnabled(boolean enabled);

    /**
     * 释放资源
     */
    void release();

    /**
     * 弹框反馈场景
     */
    void showFeedback(@NonNull Context context, @NonNull FeedbackRequest request, @NonNull ReportInfo reportInfo, ReportListener listener);

    /**
     * 弹框反馈场景
     */
    void showFeedbackWithCallback(@NonNull Context context, @NonNull FeedbackRequest request, @NonNull ReportInfo reportInfo, SubmitListener listener);

    /**
     * 反馈按钮入口场景
     */
    void showEntrance(Activity context, boolean isMarginLeft, ReportInfo reportInfo, DismissListener listener);

    /**
     * 反馈快速上报
     */
    void reportEvent(@NonNull ReportInfo reportInfo);

    /**
     * 提交反馈
     */
    void submitFeedback(FeedbackRequest request, ReportInfo reportInfo, PickUpTipsHandler pickUpTipsHandler, ReportListener listener);

    /**
     * Variant of submitFeedback that also takes a caller-supplied text string.
     */
    void submitFeedbackWithText(FeedbackRequest request, ReportInfo reportInfo, String text, PickUpTipsHandler pickUpTipsHandler, ReportListener listener);

    /**
     * 反馈上报取消
     */
    void cancelFeedback(long time, @NonNull FeedbackRequest request);

    /**
     * 关闭所有sdk弹框
     */
    void dismissAll();

    /**
     * 路线事件上报
     */
    void reportRouteEvent(long eventId, RouteEventHandler handler, long routeId);


    /**
     * getType() returns the stored code, and here the codes follow declaration order: 0, then 1.
     */
    enum FeedbackTriggerType {
        TRIGGER_BY_USER(0), // 用户主动触发
        TRIGGER_BY_ENGINE(1); // 引擎触发

        private final int type;

        FeedbackTriggerType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Source codes start at 1, so getSource() differs from ordinal(): PASSENGER has ordinal 0 but
     * code 1.
     */
    enum ReportSource {
        PASSENGER(1), // 乘客
        DRIVER(2);  // 司机

        private final int source;

        ReportSource(int source) {
            this.source = source;
        }

        public int getSource() {
            return source;
        }
    }

    /**
     * UNKNOWN takes code -1 at ordinal 0, so each constant's getType() is its ordinal minus one;
     * for example, SCENE_ENTRANCE has ordinal 3 and code 2.
     */
    enum ReportSourceType {
        UNKNOWN(-1),    // 未知
        HOME_PAGE(0),   // 首页
        FIXED_ENTRANCE(1),  // 固定入口
        SCENE_ENTRANCE(2),  // 场景入口
        HOME_SCENE_ENTRANCE(3);  // 首页场景入口

        private final int type;

        ReportSourceType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Mutable report payload: every field is public, and every setter assigns one field and
     * returns this, so a report is built as one chain, e.g. new
     * ReportInfo().setEventType(t).setPoint(p). Fields left unset keep Java defaults: null for
     * references and 0 for numbers.
     */
    class ReportInfo {
        public DoublePoint point;  // 位置信息
        public int eventType;   // 路况事件
        public String extraInfo; // 触发反馈/上报 上报额外信息
        public String routeId;   // 路线id
        public String tag;    // 业务方自定义扩展tag

        public long dataVersion;   // 数据版本
        public ReportSource source; // 反馈来源
        public ReportSourceType sourceType; // 反馈来源类型
        /**
         * Held as a BigInteger, whereas ReportListener.onReported delivers the event id as a long.
         */
        public BigInteger eventId;
        public long timestamp;
        public int count;

        /**
         * 设置路线id
         */
        public ReportInfo setRouteId(String routeId) {
            this.routeId = routeId;
            return this;
        }

        /**
         * 设置数据版本
         */
        public ReportInfo setDataVersion(long dataVersion) {
            this.dataVersion = dataVersion;
            return this;
        }

        /**
         * 设置数量
         */
        public ReportInfo setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * 设置业务方自定义扩展Tag
         */
        public ReportInfo setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * 设置事件类型，触发反馈/上报类型
         */
        public ReportInfo setEventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        /**
         * 设置事件坐标
         */
        public ReportInfo setPoint(DoublePoint point) {
            this.point = point;
            return this;
        }

        /**
         * 设置事件id
         */
        public ReportInfo setEventId(BigInteger eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * 设置来源
         */
        public ReportInfo setSource(ReportSource source) {
            this.source = source;
            return this;
        }

        /**
         * 设置来源类型
         */
        public ReportInfo setSourceType(ReportSourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * 上报服务端数据
         */
        public ReportInfo setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        /**
         * 上报事件发生时间
         */
        public ReportInfo setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }


    /**
     * Pairs a display label with an int range given as start and end; the constructor takes all
     * three values, and no ordering between start and end is enforced here.
     */
    class FeedbackOption {
        public String label;
        public int start, end;

        public FeedbackOption(String label, int start, int end) {
            this.label = label;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Dialog request whose only constructor argument is the Activity; everything else is set
     * through chained setters that return this.
     */
    class FeedbackRequest {
        public Activity activity;
        public List<FeedbackOption> options;
        public String content;  // 描述
        /**
         * Stays -100 unless setPriority overrides it, while the other unset fields default to null
         * or false.
         */
        public int priority = -100;  // 弹框优先级
        public FeedbackTriggerType triggerType;   // 反馈触发方式
        public String extra;
        public boolean anonymous;

        public FeedbackRequest(Activity activity) {
            this.activity = activity;
        }

        public FeedbackRequest setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Stores the list reference as given, so later changes the caller makes to that list are
         * visible through this request.
         */
        public FeedbackRequest setOptions(List<FeedbackOption> options) {
            this.options = options;
            return this;
        }

        public FeedbackRequest setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public FeedbackRequest setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        public FeedbackRequest setContent(String content) {
            this.content = content;
            return this;
        }


        public FeedbackRequest setTriggerType(FeedbackTriggerType triggerType) {
            this.triggerType = triggerType;
            return this;
        }

    }

    // 弹框关闭的回调
    interface DismissListener {
        void onDismiss();
    }

    /**
     * Callback with no arguments, taken by showFeedbackWithCallback, whereas showFeedback reports
     * through ReportListener.
     */
    interface SubmitListener {
        void onSubmit();
    }

    // 上报结果回调
    interface ReportListener {
        // eventId 事件id
        // eventType 事件类型
        // point 上报点坐标
        // routeId 路线id
        void onReported(long eventId, int eventType, LatLng point, long routeId);
    }

}
