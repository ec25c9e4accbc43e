package didihttpdns.model;

import java.util.List;

/**
 * The addresses of one host, with how long, in seconds, they may be kept.
 */
public class DnsRecord {

    private String host;
    private int ttl;
    private int type;
    private List<IpRecord> ips;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    /** 0 for a record that came from the lookup itself. */
    public void setType(int type) {
        this.type = type;
    }

    public List<IpRecord> getIps() {
        return ips;
    }

    public void setIps(List<IpRecord> ips) {
        this.ips = ips;
    }

    @Override
    public String toString() {
        return "DnsRecord{host=" + host + ", ttl=" + ttl + ", type=" + type + ", ips=" + ips + "}";
    }
}
