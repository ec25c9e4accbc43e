package net.renvanix;

import com.didi.sdk.tpush.protobuf.BinaryMsg;

import java.math.BigInteger;

/**
 * 通道接口
 */
public interface Connection {
    /**
     * 发送数据包
     *
     * @return 消息ID
     */
    public BigInteger sendRequest(int msgType, BinaryMsg message);

    /**
     * 设置消息监听器
     */
    public void setListener(Listener listener);

    /**
     * 是否已连接
     *
     * @return 是否已连接
     */
    public boolean isConnected();
}
