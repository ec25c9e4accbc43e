/*
 * Byte ring buffer for incoming data. One of its 2048 slots always stays empty so that head ==
 * tail means empty, which caps the content at 2047 bytes. peek looks ahead without consuming,
 * while read, readInto and dequeue advance head.
 */
package app.meter.bluetooth;

import android.util.Log;

import java.util.Arrays;

public class PacketQueue {
    private int head = 0;
    private int tail = 0;
    private int capacity = 2048;
    private byte[] buffer = new byte[capacity];

    public void clear() {
        Arrays.fill(buffer, (byte)0);
        head = 0;
        tail = 0;
    }

    public byte dequeue() {
        if (isEmpty()) {
            // Byte.MIN_VALUE on empty is also a legal data byte, so callers check isEmpty or size
            // first.
            return Byte.MIN_VALUE;
        }

        byte value = buffer[head];
        buffer[head] = 0;
        head = (head + 1) % buffer.length;

        return value;
    }

    public void readInto(int count, byte[] result) {
        // When fewer than count bytes are queued, nothing is read and result is left untouched;
        // result must hold at least count bytes.
        if (isEmpty() || size() < count) return;

        for (int i = 0; i < count; i++) {
            result[i] = dequeue();
        }
    }

    public byte[] read(int count) {
        if (isEmpty() || size() < count) return null;

        byte[] result = new byte[count];
        for (int i = 0; i < count; i++) {
            result[i] = dequeue();
        }

        return result;
    }

    public void enqueueAll(byte[] value, int length) {
        // Once the queue is full the remaining bytes are dropped one by one, so an array can be
        // partly queued without the caller being told.
        if (length > value.length) return;

        for (int i = 0; i < length; i++) {
            enqueueByte(value[i]);
        }
    }

    public boolean enqueueByte(byte value) {
        if (isFull()) {
            Log.e("CircleQueue", "enqueue: isFull");
            return false;
        }

        buffer[tail] = value;
        tail = (tail + 1) % buffer.length;

        return true;
    }

    public byte[] peek(int count) {
        if (isEmpty() || size() < count) return null;

        byte[] result = new byte[count];
        int position = head;
        for (int i = 0; i < count; i++) {
            result[i] = buffer[position];
            position = (position + 1) % buffer.length;
        }

        return result;
    }

    public int size() {
        int result = 0;
        if (tail == head) {
            result = 0;
        } else if (tail > head) {
            result = tail - head;
        } else {
            // Wrapped case: with head 2040 and tail 8, the size is 2048 - 2032 = 16.
            result = capacity - (head - tail);
        }

        return result;
    }

    public void enqueue(byte[] value) {
        enqueueAll(value, value.length);
    }

    /**
     * Counts the reserved empty slot, so it is one more than the number of bytes that can still be
     * enqueued.
     */
    public int remaining() {
        return capacity - size();
    }

    public boolean isEmpty() {
        return tail == head;
    }

    public boolean isFull() {
        return (tail + 1) % buffer.length == head;
    }
}
