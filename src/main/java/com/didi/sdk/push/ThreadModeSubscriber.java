package com.didi.sdk.push;

import com.didi.sdk.push.thread.ThreadMode;

/**
 * push消息被分发时的线程类型
 */
public interface ThreadModeSubscriber<T extends BasePacket> extends PushMessageConsumer<T> {

	 /**
	  * 线程类型
	  */
	  public ThreadMode getThreadMode();
}
