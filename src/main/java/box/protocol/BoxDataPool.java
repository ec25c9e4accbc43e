/*
 * Reassembles Bluetooth bytes into protocol frames and dispatches them. push appends incoming
 * bytes to a shared PacketQueue and then calls processQueue. processQueue drops leading bytes one
 * at a time until the header passes the STX, FLG and frame checks, then waits until the whole
 * length-prefixed frame is queued and takes it. Data frames are then acknowledged, deduplicated by
 * serial and parsed, and Box2Record results are posted to the handler before it recurses for
 * further frames. The instance is a process-wide singleton, and queue access is guarded by its
 * monitor.
 */
package box.protocol;

import android.os.Handler;
import android.os.Message;

import com.didichuxing.meter.box.Box2AppDP;
import com.didichuxing.meter.box.BoxProtocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import logging.Logger2;
import meter.HandlerFactory;
import meter.PacketQueue;
import meter.model.Box2Record;

/**
 * 从蓝牙接收到的包
 * 要经过如下校验：
 * 1. 是否以2开头（STX
 * 2. 按照当前的协议对应的索引接收数据，判断type（01、81、82、83）
 * 3. 判断长度字节是否为69和128
 */
public class BoxDataPool {

    /**
     * Byte buffer shared by every push; frames are always read from its head.
     */
    private PacketQueue packetQueue;
    private Handler handler;
    /**
     * Serial byte of the last accepted data frame; a data frame with the same serial is
     * acknowledged but not parsed again. Starts at -1, so a first frame counts as a repeat only if
     * its serial byte is 0xFF.
     */
    private byte lastSerialId;

    /**
     * Returns 0 for a 0x45 (69) length frame, otherwise the byte just before the BCC, or 0 when
     * that position would fall before the data area.
     */
    private int getStatusByte(byte[] data, int dataLen) {
        if (dataLen == 0x45) {
            return 0;
        }
        int index = data.length - BoxProtocol.BCC.length - 1;
        if (index < BoxProtocol.DATA.offset) {
            return 0;
        }
        return data[index];
    }

    private boolean isNotStx(byte stx) {
        return stx != 0x02;
    }

    private boolean isUnknownType(byte flg) {
        return flg != (byte) 0x81 && flg != (byte) 0x82 && flg != (byte) 0x83 && flg != 0x01;
    }

    /**
     * Reads the little-endian length field and returns true for FLG 0x01 with data type 0x05 and a
     * length other than 0x45 or 0x80; processQueue drops the first byte of such a header just as
     * it does for a bad STX or unknown FLG.
     */
    private boolean isValidFrame(byte[] data) {
        int lengthOffset = BoxProtocol.LENGTH.offset;
        int lengthOffsetEnd = lengthOffset + BoxProtocol.LENGTH.length;
        byte[] dataBuf = Arrays.copyOfRange(data, lengthOffset, lengthOffsetEnd);
        ByteBuffer bbuff = ByteBuffer.wrap(dataBuf);
        bbuff.order(ByteOrder.LITTLE_ENDIAN);
        short dataLen = bbuff.getShort();
        byte dataType = data[Box2AppDP.DATA_TYPE.offset];
        byte flg = data[BoxProtocol.FLG.offset];
        return flg == 0x01 && dataType == 0x05 && dataLen != 0x45 && dataLen != 0x80;
    }

    private void processQueue(BoxDataPool.BoxListener listener) throws Exception {
        int totalLen;
        byte[] header;
        // The header and the queue size are read under one lock so both describe the same queue
        // state.
        synchronized (this) {
            header = this.packetQueue.peek(BoxProtocol.DATA.offset + 1);
            totalLen = this.packetQueue.size();
            if (header == null) {
                Logger2.warn("MLib_BoxDataPool", "ProtocolHead length < 5 ");
                return;
            }

            while (true) {
                // Leaves the loop only when the first byte is STX, FLG is 0x01, 0x81, 0x82 or
                // 0x83, and isValidFrame is false; otherwise one byte is removed and the header is
                // re-peeked from the new head.
                if (!isNotStx(header[BoxProtocol.STX.offset]) && !isUnknownType(header[BoxProtocol.FLG.offset]) && !isValidFrame(header)) {
                    break;
                }

                byte dropped = this.packetQueue.removeFirst();
                totalLen = this.packetQueue.size();
                // This peek has the same length as the first one, so the header read at
                // DATA.offset by isValidFrame stays inside the peeked array.
                byte[] nextHeader = this.packetQueue.peek(BoxProtocol.DATA.offset + 1);
                Logger2.info("MLib_BoxDataPool", "dequeue invalid data = " + Integer.toHexString(dropped & 0xFF));
                if (nextHeader != null) {
                    header = nextHeader;
                } else {
                    Logger2.warn("MLib_BoxDataPool", "ProtocolHead length < 5 ");
                    return;
                }
            }
        }


        int lengthOffset = BoxProtocol.LENGTH.offset;
        int lengthOffsetEnd = lengthOffset + BoxProtocol.LENGTH.length;
        byte[] dataBuf = Arrays.copyOfRange(header, lengthOffset, lengthOffsetEnd);
        ByteBuffer bbuff = ByteBuffer.wrap(dataBuf);
        bbuff.order(ByteOrder.LITTLE_ENDIAN);
        short dataLen = bbuff.getShort();

        //是不是拿整包协议数据
        int dealLen = BoxProtocol.DATA.offset + dataLen + BoxProtocol.BCC.length;
        // dealLen is the header up to DATA.offset, plus dataLen payload bytes, plus the BCC, e.g.
        // DATA.offset + 69 + BCC.length for dataLen 0x45. If fewer bytes are queued, nothing is
        // removed and the next push retries.
        if (dealLen > totalLen) {
            Logger2.debug("MLib_BoxDataPool", "waiting for Bluetooth box write data again");
            return;
        }
        synchronized (this) {
            dataBuf = this.packetQueue.take(dealLen);
        }

        Logger2.info("MLib_BoxDataPool", "Whole item data = " + codec.FieldDecoder.toHexString(dataBuf));
        byte type = dataBuf[BoxProtocol.FLG.offset];
        byte currentSeriaiId = dataBuf[BoxProtocol.NUM.offset];

        // FLG 0x01 is a data frame. A good BCC is acknowledged with 0x81 and a bad one with 0x82,
        // both carrying the received serial. The ack comes before the repeat check, so a resent
        // frame is acknowledged again without being re-parsed.
        if (type == 1) {
            int meterStatus = this.getStatusByte(dataBuf, dataLen);
            if (BoxFrameParser.checkBcc(dataBuf, dealLen)) {
                if (listener != null) {
                    listener.onAck((byte) 0x81, currentSeriaiId);
                }
                if (currentSeriaiId == this.lastSerialId) {
                    Logger2.info("MLib_BoxDataPool", "ignore the same serialID");
                    return;
                } else {
                    this.lastSerialId = currentSeriaiId;
                    Object parsed = BoxFrameParser.parseData(dataBuf, meterStatus);
                    if (parsed instanceof Box2Record) {
                        // Only Box2Record results are posted, as message 101; a null from
                        // parseData is dropped without onFrameHandled.
                        Message message = this.handler.obtainMessage(101, parsed);
                        this.handler.sendMessage(message);
                        if (listener != null) {
                            listener.onFrameHandled();
                        }
                    }
                }
            } else {
                if (listener != null) {
                    listener.onAck((byte) 0x82, currentSeriaiId);
                }
                Logger2.info("MLib_BoxDataPool", "BTBox data: bcc err ");
            }
        } else if (type == -127) {
            if (!BoxFrameParser.checkBcc(dataBuf, dealLen)) {
                Logger2.info("MLib_BoxDataPool", "BTBox response data: bcc err ");
            }

            Logger2.info("MLib_BoxDataPool", "Meter -> Pad response data.");
        }

        // Recursion handles further complete frames already queued. The duplicate-serial branch
        // returns before this point, so frames queued behind a repeat wait for the next push.
        this.processQueue(listener);
    }

    /**
     * Drops all buffered bytes, including a partly received frame.
     */
    public void clear() {
        synchronized (this) {
            this.packetQueue.clear();
        }
    }

    /**
     * Appends under the lock, then parses outside it; any exception from processQueue is logged
     * and swallowed here, so the caller never sees it.
     */
    public void push(byte[] data, BoxDataPool.BoxListener listener) {
        synchronized (this) {
            this.packetQueue.append(data);
        }

        try {
            this.processQueue(listener);
        } catch (Exception e) {
            Logger2.info("MLib_BoxDataPool", "error:" + e.getMessage());
        }

    }

    private BoxDataPool() {
        this.packetQueue = new PacketQueue();
        this.handler = HandlerFactory.getHandler();
        this.lastSerialId = -1;
    }

    /**
     * The holder class creates the instance once, on the first call, under the JVM's
     * class-initialisation rules.
     */
    public static BoxDataPool getInstance() {
        return BoxDataPool.InstanceHolder.instance;
    }


    /**
     * Callbacks from processQueue: onAck after each data frame's BCC check, and onFrameHandled
     * after a Box2Record has been posted.
     */
    public interface BoxListener {
        void onFrameHandled();

        /**
         * @param seriaiId       接收到蓝牙包的ID
         * @param ack            确认标识(如果包的内容有问题并且要求返回，0x82)
         */
        void onAck(byte ack, byte seriaiId);
    }

    private static class InstanceHolder {
        private static final BoxDataPool instance = new BoxDataPool();
    }
}
