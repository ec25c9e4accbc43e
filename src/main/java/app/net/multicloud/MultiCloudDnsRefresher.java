/*
 * Periodically checks that the IP the push channel is connected to is still among the addresses
 * DNS gives for the host, and reconnects the channel when it is not. The first priority-0 push
 * event seen while multi-cloud is enabled starts a handler thread, and that thread re-runs the
 * check at the configured interval. A check uses HTTP DNS when the socket_use_dns toggle allows it
 * and falls back to the system resolver. A reconnect sets a shared pending flag, and the next
 * priority-0 event consumes that flag to start an online-status check.
 */
package app.net.multicloud;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.didi.sdk.push.MessageOptions;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.push.PushEventListener;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import didihttpdns.HttpDnsManager;
import didihttpdns.model.DnsRecord;
import didihttpdns.model.DnsResponse;
import didihttpdns.model.IpRecord;

import registry.AutoRegistered;
import app.core.log.DriverLogger;
import app.driver.proxy.UserInfoFacade;
import experiment.ExperimentManager;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@AutoRegistered
public class MultiCloudDnsRefresher implements PushEventListener {
    /**
     * Per-instance guard, so repeated or concurrent events start at most one refresh thread for
     * this listener.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Static and accessed only through the synchronized pair below. switchPushChannel sets it and
     * onEvent clears it.
     */
    private static boolean pendingRefresh = false;

    @Override
    public void onEvent(MessageOptions pushStateInfo) {
        if (!MultiCloudConfig.isMultiCloudEnabled()) {
            return;
        }
        // compareAndSet makes the test and the set one atomic step, so only the first caller sees
        // false and starts the thread.
        if (pushStateInfo.getPriority() == 0 && started.compareAndSet(false, true)) {
            startRefreshThread();
        }
        // Reading and clearing happen in one synchronized call, so a single reconnect triggers at
        // most one status check.
        if (pushStateInfo.getPriority() == 0 && consumePendingRefresh()) {
            OnlineStatusKeeper.startCheck();
        }
    }

    private static synchronized boolean consumePendingRefresh() {
        boolean pending = pendingRefresh;
        pendingRefresh = false;
        return pending;
    }

    private static synchronized void markPendingRefresh() {
        pendingRefresh = true;
    }

    /**
     * The handler runs on the new thread's looper, so the DNS checks and their rescheduling stay
     * off the thread that delivered the event.
     */
    private void startRefreshThread() {
        HandlerThread thread = new HandlerThread("MCPushDnsRefresh");
        thread.start();
        DnsRefreshHandler handler = new DnsRefreshHandler(thread.getLooper());
        // The first check runs one interval after start, not immediately.
        handler.scheduleNext();
    }

    /**
     * A debug build gives 10 s, which becomes 10000 ms. The experiment default of 180 s becomes
     * 180000 ms. A null interval falls back to 15 minutes, which is 900000 ms.
     */
    private static int getRefreshIntervalMs() {
        Integer intervalSeconds = MultiCloudConfig.getDnsIntervalSeconds();
        if (intervalSeconds == null) {
            return 15 * 60 * 1000;
        }
        return intervalSeconds * 1000;
    }

    /**
     * Self-rescheduling loop: each message 1 runs refreshHost, and refreshHost posts the next
     * message 1 after the interval.
     */
    static class DnsRefreshHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The base dispatch runs first; after that, any message with what == 1 triggers a
            // refresh.
            if (msg.what == 1) {
                refreshHost();
            }
        }

        private String currentConnectedIp() {
            return PushClient.getInstance().getConnectedIp();
        }

        private boolean isIpMatch(String expectedIp, String actualIp) {
            if (expectedIp == null || TextUtils.isEmpty(expectedIp)) {
                return true;
            }
            if (actualIp == null || TextUtils.isEmpty(actualIp)) {
                return false;
            }
            if (expectedIp.contains("_")) {
                return true;
            } else {
                return expectedIp.equals(actualIp);
            }
        }

        /**
         * Returns false only when the response is unusable (null, a nonzero errno, or no records),
         * which sends the caller to the local resolver. Otherwise it returns true, even if no
         * record names the host. Each record for the host that has IPs, none of which match,
         * triggers its own reconnect. The reason passed is the errno, which is 0 at that point.
         */
        private boolean matchDnsRecords(String host, String realIp, DnsResponse response) {
            if (response == null) {
                return false;
            }
            int errno = response.getErrno();
            if (errno != 0) {
                return false;
            }
            List<DnsRecord> dnsList = response.getRecords();
            if (dnsList == null || dnsList.isEmpty()) {
                return false;
            }

            for (DnsRecord dnsRecord : dnsList) {
                if (host.equals(dnsRecord.getHost())) {
                    List<IpRecord> ipList = dnsRecord.getIps();
                    if (ipList != null && !ipList.isEmpty()) {
                        boolean match = false;
                        for (IpRecord ipRecord : ipList) {
                            if (isIpMatch(realIp, ipRecord.getIp())) {
                                match = true;
                                break;
                            }
                        }
                        if (!match) {
                            switchPushChannel(String.valueOf(errno));
                        }
                    }
                }
            }
            return true;
        }

        private void checkLocalDns(String host, String realIp) {
            try {
                // Blocks until system resolution finishes. An empty result skips the comparison,
                // and any exception, such as an unresolvable host, is swallowed without
                // reconnecting.
                InetAddress[] ipList = InetAddress.getAllByName(host);
                if (ipList != null && ipList.length >= 1) {
                    boolean match = false;
                    for (InetAddress inetAddress : ipList) {
                        String currentIp = inetAddress.getHostAddress();
                        if (isIpMatch(realIp, currentIp)) {
                            new StringBuilder().append("Ip is match connected ip is ").append(realIp).append(", current dns ip is ").append(currentIp);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        switchPushChannel("localDNS_mismatch");
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // Reconnects the push channel so it picks up the currently resolved address.
        private void switchPushChannel(String reason) {
            // Reconnects only when both a stored phone and a stored ticket exist, since startPush
            // needs both.
            String phone = ImConfigPreferences.getInstance().getDriverPhone();
            String token = ImConfigPreferences.getInstance().getDriverTicket();
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(token)) {
                DriverLogger.getInstance().reportDiagnose("MultiCloudPushDnsRefresh." +
                        "compare:" + reason + " stopPush startPush");
                PushConnManager.getInstance(DriverApplication.getInstance().getApplicationContext()).stopPush();
                // The flag is set before startPush so that the priority-0 event from the new
                // connection finds it already set.
                markPendingRefresh();
                PushConnManager.getInstance(DriverApplication.getInstance().getApplicationContext()).startPush(phone, token);
            }
        }

        private void refreshHost() {
            if (!MultiCloudConfig.isMultiCloudEnabled()) {
                // The loop stays alive while the feature is disabled, so checks resume once the
                // toggle turns on.
                scheduleNext();
                return;
            }
            // The value from getToken is used as the host name to resolve. If it already equals
            // the connected IP, there is nothing to compare.
            String host = UserInfoFacade.getInstance().getToken();
            String realIp = currentConnectedIp();
            new StringBuilder().append("host: ").append(host    ).append(" ---real is: ").append(realIp);
            if (host.equals(realIp)) {
                scheduleNext();
                return;
            }

            // The HTTP DNS query is asynchronous, so scheduleNext below runs without waiting for
            // it. The local-DNS fallback runs inside the callback when the response is unusable or
            // the query fails.
            if (ExperimentManager.getToggle("socket_use_dns").isAllow()) {
                AssitHookUtil.queryHost(host, new HttpDnsManager.QueryCallback() {
                    @Override
                    public void onSuccess(DnsResponse response) {
                        if (!matchDnsRecords(host, realIp, response)) {
                            checkLocalDns(host, realIp);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        checkLocalDns(host, realIp);
                    }
                });
            } else {
                checkLocalDns(host, realIp);
            }
            scheduleNext();
        }

        public DnsRefreshHandler(Looper looper) {
            super(looper);
        }

        private void scheduleNext() {
            sendEmptyMessageDelayed(1, getRefreshIntervalMs());
        }
    }
}
