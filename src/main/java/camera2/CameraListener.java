package camera2;

/**
 * 相机打开监听器
 *
 */
public interface CameraListener {

    /**
     * 当相机成功打开时调用。
     */
    void onOpened();

    /**
     * 当手电筒的开关状态改变时调用。
     *
     * @param on 手电筒是打开还是关闭
     */
    void onTorchChanged(boolean on);

    /**
     * 当有消息时调用。
     *
     * @param message 消息内容
     */
    void onMessage(String message);
}
