package app.proxy;

import com.didichuxing.driver.sdk.BaseRawActivity;

/**
 * Launches work from a host activity and reports or finishes with a result.
 */
public interface ActivityLauncher2 {
    /**
     * @param activity 当前执行的 Activity 宿主
     * @param result 传入的数据
     */
    void launch(BaseRawActivity activity, String result);

    /**
     * @param resultCode 结果码
     */
    void finishWithCode(int resultCode);

    /**
     * Finishes without a result code.
     */
    void finish();

    /**
     * 设置接收结果
     */
    void setResult(Object result);
}
