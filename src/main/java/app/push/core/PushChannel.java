/*
 * Package-private contract for the push transport: connection state and control, raw and request
 * packet sends, order reports and listener registration. PushManager holds one implementation,
 * DefaultPushChannel, and forwards its public methods to it one for one.
 */
package app.push.core;

import app.push.model.ReportInfo;
import app.push.listener.PushMessageListener;

interface PushChannel {

    /**
     * 判断推送服务是否已建立连接
     *
     * @return true代表已连接，false代表尚未连接
     */
    boolean isConnected();

    /**
     * 传递原始二进制数据
     */
    void sendRaw(int requestType, byte[] data, byte[] backupData);

    /**
     * 添加监听者，回调在UI线程执行
     */
    void addListener(PushMessageListener listener);

    /**
     * 发送请求数据包
     */
    void sendRequest(int type, byte[] protoBody, byte[] backupBinary);

    /**
     * 上报信息给推送服务
     */
    void sendOrder(ReportInfo info);

    /**
     * 主动断开推送连接
     */
    void disconnect();

    /**
     * 以上次上报的信息重新连接
     */
    void reconnect();

    /**
     * 删除监听者
     */
    void removeListener(PushMessageListener listener);
}
