/*
 * Starts DNS polling and push IP refreshing the first time an event with priority 0 arrives.
 */
package com.didi.sdk.push;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 收到状态为0的事件后开启一次DNS轮询
 */
public class DnsPollingListener implements PushEventListener {

    private AtomicBoolean started = new AtomicBoolean(false);

    @Override
    public void onEvent(MessageOptions messageOptions) {
         if (messageOptions.getPriority() == 0) {
             startDnsPolling();
         }
    }

    void startDnsPolling() {
        // 防止计重复开启
        if (started.compareAndSet(false, true)) {
            PushLogger.log("push-debug-dns", "开始启动push dns轮询");
            DnsPoller dnsPoller = new DnsPoller();
            dnsPoller.start();
            RefreshPushIp refreshPushIp = new RefreshPushIp();
            refreshPushIp.start();
        }
    }
}
