package didihttpdns;

import android.content.Context;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import didihttpdns.model.DnsRecord;
import didihttpdns.model.DnsResponse;
import didihttpdns.model.IpRecord;
import dnsconfig.HttpDnsConfig;
import dnshook.HttpDnsCallback;
import dnshook.SignInterceptorProvider;

/**
 * Host lookups. The HTTP DNS server that the app would ask is not here, so hosts are resolved
 * through the system resolver.
 */
public final class HttpDnsManager {

    /** Answered instead of 0 when a host cannot be resolved. */
    private static final int ERRNO_UNRESOLVED = -1;

    private static final HttpDnsManager INSTANCE = new HttpDnsManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile SkipPolicy skipPolicy;
    private volatile HttpDnsConfig config;
    private volatile SignInterceptorProvider signInterceptorProvider;

    private HttpDnsManager() {
    }

    public static HttpDnsManager getInstance() {
        return INSTANCE;
    }

    /** Addresses the policy skips are left out of each lookup. */
    public void setSkipPolicy(SkipPolicy policy) {
        this.skipPolicy = policy;
    }

    /** Keeps the DNS service's settings and the supplier of its request signer. */
    public void init(Context context, HttpDnsConfig config, HttpDnsCallback callback, SignInterceptorProvider provider) {
        this.config = config;
        this.signInterceptorProvider = provider;
    }

    /**
     * Resolves the host now; null when it cannot be resolved.
     */
    public DnsRecord fullLookup(String host) {
        try {
            List<IpRecord> ips = new ArrayList<>();
            SkipPolicy policy = skipPolicy;
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (policy != null && policy.shouldSkip(new InetSocketAddress(address, 0))) {
                    continue;
                }
                IpRecord ip = new IpRecord();
                ip.setIp(address.getHostAddress());
                ips.add(ip);
            }
            if (ips.isEmpty()) {
                return null;
            }
            DnsRecord record = new DnsRecord();
            record.setHost(host);
            record.setType(0);
            record.setIps(ips);
            return record;
        } catch (UnknownHostException | SecurityException e) {
            return null;
        }
    }

    /**
     * Resolves the host in the background and hands the response to the callback on that thread;
     * a lookup that cannot be made goes to onFailure.
     */
    public void queryHost(final String host, final QueryCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DnsRecord record;
                try {
                    record = fullLookup(host);
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                DnsResponse response = new DnsResponse();
                if (record != null) {
                    response.setErrno(0);
                    response.setRecords(Collections.singletonList(record));
                } else {
                    response.setErrno(ERRNO_UNRESOLVED);
                    response.setRecords(Collections.<DnsRecord>emptyList());
                }
                callback.onSuccess(response);
            }
        });
    }

    public interface SkipPolicy {
        boolean shouldSkip(InetSocketAddress address);
    }

    public interface QueryCallback {
        void onSuccess(DnsResponse response);

        void onFailure(Exception e);
    }
}
