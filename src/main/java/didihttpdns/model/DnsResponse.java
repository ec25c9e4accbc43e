package didihttpdns.model;

import java.util.List;

/**
 * The answer to a host query: errno 0 with the records found, or another errno on failure.
 */
public class DnsResponse {

    private int errno;
    private List<DnsRecord> records;

    public int getErrno() {
        return errno;
    }

    public List<DnsRecord> getRecords() {
        return records;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setRecords(List<DnsRecord> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "DnsResponse{errno=" + errno + ", records=" + records + "}";
    }
}
