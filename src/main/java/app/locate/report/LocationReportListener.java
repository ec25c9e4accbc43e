package app.locate.report;

import com.didichuxing.bigdata.dp.locsdk.h;

/**
 * 位置上报监听
 */
public interface LocationReportListener {
    /**
     * 位置上报成功
     */
    void onSuccess();

    /**
     * 位置上报失败
     * @param error 错误
     */
    void onError(h error);
}
