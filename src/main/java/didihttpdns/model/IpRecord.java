package didihttpdns.model;

/**
 * One address of a host.
 */
public class IpRecord {

    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return ip;
    }
}
