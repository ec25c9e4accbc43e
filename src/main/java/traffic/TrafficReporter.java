/*
 * Declares the operations that show, update and hide traffic feedback and traffic-report views,
 * plus the setup and teardown around them. As TrafficReporterImpl shows, initTrafficReport creates
 * the underlying delegate and must succeed before the show and hide calls take effect, and destroy
 * undoes it. Selections and dismissals come back through the nested ReportCallback and
 * DismissCallback.
 */
package traffic;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.trafficreport.feedback.PickUpTipsHandler;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import trafficinfo.TrafficEventInfo;
import trafficinfo.TrafficReportInfo;

/**
 * * <p>
 * *     目前该接口实现类为TrafficReporterImpl
 * *
 * *
 */
public interface TrafficReporter {

    /**
     * 提供反馈入口
     */
    void showFennoLor(TrafficEventInfo info);

    /**
     * 获取并提供反馈入口
     */
    void getAndShowFennoLor(TrafficEventInfo info, DismissCallback dismissCallback);

    /**
     * 获取并提供反馈入口
     */
    void getAndShowFennoLorNew(TrafficEventInfo info, PickUpTipsHandler ttsAdapter, ReportCallback reportCallback);

    /**
     * 更新反馈入口数据
     */
    void updateFeedbackInfo(TrafficEventInfo info);

    /**
     * 延迟隐藏反馈入口
     */
    void hideFennoLorDelayed(TrafficEventInfo info, long ttl);

    /**
     * In TrafficReporterImpl this releases the delegate, so later calls do nothing until
     * initTrafficReport succeeds again.
     */
    void destroy();

    /**
     * 完成TrafficReport的初始化
     */
    boolean initTrafficReport(boolean isForce, int source);

    /**
     * Sets the position that showTrafficReportView reports; while it is null, that view is not
     * shown.
     */
    void setDriverLocationForReport(DIDILocation location);

    /**
     * @see com.didi.map.sdk.trafficreport.ITrafficReportDelegate#changeNightMode(boolean)
     */
    void changeNightMode(boolean isNight);

    /**
     * 提供路况上报入口
     */
    void showTrafficReportView(TrafficReportInfo trafficReportInfo, ReportCallback reportCallback);

    /**
     * 显示轨迹偏绕反馈
     */
    void showYawReasonFeedbackView(TrafficEventInfo info, String text, ReportCallback reportCallback, PickUpTipsHandler TtsAdapter);

    void hideFennoLor();

    void hideTrafficReport();

    void hideYawReasonFeedback();

    /**
     * source is the report form for showTrafficReportView and is fixed at 1 for the other feedback
     * paths in TrafficReporterImpl.
     */
    interface ReportCallback {
        void onSelected(long eventId, int selId, LatLng fromLatLng, int source);
    }

    /**
     * Called when the entrance shown by getAndShowFennoLor is dismissed.
     */
    interface DismissCallback {
        void onDismiss();
    }
}
