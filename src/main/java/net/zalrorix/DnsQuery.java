/*
 * Sends one CNAME query over UDP and extracts the canonical name from the reply. send assembles
 * the packet from DnsMessageHeader, the length-prefixed name and DnsQuestion, then parses the
 * response with ByteBufferReader at fixed offsets. The outcome lands in resolvedName, which
 * getResult returns and which stays empty on any failure or mismatch, so send must run first.
 */
package net.zalrorix;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import log.Logger;

public class DnsQuery {
    private String dnsServer;
    private String domain;
    private String resolvedName = "";

    public DnsQuery(String domain, String dnsServer) {
        this.domain = domain;
        this.dnsServer = dnsServer;
    }

    private void decodeName(String str) {
        char[] chars = str.toCharArray();
        String result = "";
        int pos = 0;
        while (pos < chars.length) {
            int len = (int) chars[pos++];
            int end = pos + len;
            while (pos < end) {
                result += chars[pos++];
            }
            if (pos != chars.length) {
                result += '.';
            }
        }
        resolvedName = result;
    }

    private byte[] buildQuery(String domain, short type) {
        DnsMessageHeader header = new DnsMessageHeader();
        // These two flags give the word 0x0300, and the counts declare exactly one question and no
        // records.
        header.setFlag(6);
        header.setFlag(7);
        header.setCount((short)0, (short)1);
        header.setCount((short)1, (short)0);
        header.setCount((short)2, (short)0);
        header.setCount((short)3, (short)0);

        DnsQuestion question = new DnsQuestion(type, (short)1);
        byte[] domainBytes = encodeName(domain).getBytes();
        return concat(header.toBytes(), domainBytes, question.toBytes());
    }

    private static byte[] concat(byte[]... arrays) {
        int totalLength = 0;
        for (int i = 0; i < arrays.length; i++) {
            totalLength += arrays[i].length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int i = 0; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, result, offset, arrays[i].length);
            offset += arrays[i].length;
        }
        return result;
    }

    /**
     * Produces length-prefixed labels ending in a zero: "a.bc" becomes 1,'a',2,'b','c',0, whose
     * length is domain.length()+2, the size send assumes for the name.
     */
    private String encodeName(String domain) {
        char[] chars = new char[domain.length() + 2];
        domain += ".";
        int domainByteIndex = 0;
        char[] dst = domain.toCharArray();
        int start = 0;
        for (int i = 0; i < dst.length; i++) {
            if (dst[i] == '.') {
                chars[domainByteIndex++] = (char) (i - start);
                while (start < i) {
                    chars[domainByteIndex++] = dst[start++];
                }
                start++;
            }
        }
        chars[domainByteIndex++] = 0;
        return String.valueOf(chars);
    }

    public void send() {
        DatagramSocket socket = null;
        try {
            // length of the encoded query name
            int offset = domain.length() + 2;

            // type 5: CNAME
            byte[] query = buildQuery(domain, (short) 5);

            socket = new DatagramSocket();
            DatagramPacket pkg = new DatagramPacket(
                    query, query.length, new InetSocketAddress(dnsServer, 53));
            socket.send(pkg);

            byte[] recBuf = new byte[100];
            DatagramPacket recPkg = new DatagramPacket(recBuf, recBuf.length);
            // No timeout is set, so this waits until a datagram arrives, and any reply longer than
            // 100 bytes is cut to the buffer size.
            socket.receive(recPkg);
            byte[] received = recPkg.getData();

            if (received == null) {
                return;
            }
            ByteBufferReader reader = new ByteBufferReader(received);
            reader.seek(0);
            int responseId = reader.readUnsignedShort();
            // Rebuilds the id from the first two query bytes, and a reply carrying another id is
            // ignored.
            int queryId = ((query[0] & 0xff) << 8) | (query[1] & 0xff);
            if (responseId != queryId) {
                return;
            }
            reader.seek(2); // seek over id
            int control = reader.readUnsignedShort();
            reader.seek(6); // answer count
            int answers = reader.readUnsignedShort();
            if (answers == 0) {
                return;
            }
            int responseCode = getRcode(control);
            if (responseCode != 0) {
                return;
            }
            // Adds the 12-byte header and the question's 4 type and class bytes to reach the
            // answer section; for "a.bc" that is 6+12+4 = 22.
            offset += 12;
            offset += 4;

            // skip the answer's name, type, class and TTL
            offset += 10;
            // The 10 assumes a 2-byte compressed owner name plus 2 type, 2 class and 4 TTL bytes;
            // for "a.bc" the data length is read at 32.
            reader.seek(offset);

            int dataLen = reader.readUnsignedShort();
            byte[] names = new byte[dataLen];

            int dst = offset + 2;
            System.arraycopy(received, dst, names, 0, dataLen);

            // Only data ending in a pointer (0xC0, then an offset byte) is decoded; any other
            // answer leaves the result empty.
            byte c0 = names[dataLen - 2];
            byte offsetByte = names[dataLen - 1];

            // compress name
            if (c0 == (byte) 0xc0) {
                reader.seek(offsetByte);
                int len = reader.readUnsignedByte();
                byte[] merged = new byte[dataLen - 2 + len + 1];
                System.arraycopy(names, 0, merged, 0, dataLen - 2);
                // position2()-1 is the target's length byte, which is copied together with the len
                // label characters.
                System.arraycopy(received, reader.position2() - 1, merged, dataLen - 2, len + 1);
                decodeName(new String(merged));
            }
        } catch (Exception e) {
            // Every failure, including socket errors and out-of-range array access, is logged and
            // swallowed, leaving the result unchanged.
            Logger.log("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    private int getRcode(int control) {
        // The response code is the low four bits of the flags word, and only 0 lets parsing
        // continue.
        return control & 15;
    }

    public String getResult() {
        return resolvedName;
    }
}
