package didihttpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import didihttpdns.model.DnsRecord;
import didihttpdns.model.DnsResponse;
import didihttpdns.model.IpRecord;

/**
 * Host lookups. The HTTP DNS server that the app would ask is not here, so hosts are resolved
 * through the system resolver.
 */
public final class HttpDnsManager {

    /** Answered instead of 0 when a host cannot be resolved. */
    private static final int ERRNO_UNRESOLVED = -1;

    private static final HttpDnsManager INSTANCE = new HttpDnsManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private HttpDnsManager() {
    }

    public static HttpDnsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Resolves the host now; null when it cannot be resolved.
     */
    public DnsRecord fullLookup(String host) {
        try {
            List<IpRecord> ips = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(host)) {
                IpRecord ip = new IpRecord();
                ip.setIp(address.getHostAddress());
                ips.add(ip);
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
     * Resolves the host in the background and hands the response to the callback on that thread.
     */
    public void queryHost(final String host, final QueryCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DnsRecord record = fullLookup(host);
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

    public interface QueryCallback {
        void onSuccess(DnsResponse response);
    }
}
