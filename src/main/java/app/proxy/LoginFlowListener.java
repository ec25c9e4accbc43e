package app.proxy;

/**
 * 流程启动和结束时接收通知
 */
public interface LoginFlowListener {
    /**
     * 流程启动
     */
    void onStart();

    /**
     * 流程结束
     */
    void onEnd();
}
