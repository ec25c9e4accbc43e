/*
 * Serializes the type and class that follow the encoded name in a DNS question as four big-endian
 * bytes.
 */
package net.zalrorix;

public class DnsQuestion {
    private short type;
    private short qclass;

    public DnsQuestion(short type, short qclass) {
        this.type = type;
        this.qclass = qclass;
    }

    public byte[] toBytes() {
        byte[] q = new byte[4];
        int i = 0;
        q[i++] = (byte)(type >> 8);
        q[i++] = (byte)type;

        q[i++] = (byte)(qclass >> 8);
        q[i++] = (byte)qclass;

        return q;
    }
}
