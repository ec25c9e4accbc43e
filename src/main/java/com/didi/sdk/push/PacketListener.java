/*
 * Callback that receives packets as a mutable triple of type, sequence number and body bytes.
 */
package com.didi.sdk.push;

public interface PacketListener {
    public class Packet {
        public int type;
        public int seq;
        public byte[] body;

        public Packet(int type, int seq, byte[] body) {
            this.type = type;
            this.seq = seq;
            this.body = body;
        }
    }

    void onPacket(Packet packet);
}
