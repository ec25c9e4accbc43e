/*
 * Rebuilds meter frames from a byte stream and passes them on as parsed records. Callers push
 * bytes through write(), which blocks until the shared buffer has room. One background thread
 * waits until 286 bytes are buffered, copies them out, parses them with Lt27Parser and posts the
 * record to the handler as message 101. A single lock guards the buffer, and the readable and
 * writable conditions pass turns between writers and the reader. The class is a lazily created
 * singleton, so all callers share one buffer and one reader thread.
 */
package app.meter;

import android.os.Handler;
import android.os.Message;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import meter.model.MeterRecord;
import z40.HandlerFactory;
import z40.PacketQueue;

public class MeterFrameReader {

    // 数据缓冲区
    private PacketQueue buffer = new PacketQueue();

    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    private Lock lock = new ReentrantLock();
    private Condition writable = lock.newCondition();
    private Condition readable = lock.newCondition();

    // 接收解析后的数据
    private Handler handler = HandlerFactory.getHandler();

    private MeterFrameReader() {
        // Runs readTask once on the single pool thread, and the task never returns. readTask is
        // already set here because field initializers run before the constructor body.
        executor.schedule(readTask, 0, TimeUnit.SECONDS);
    }

    private static class InstanceHolder {

        private static final MeterFrameReader instance = new MeterFrameReader();
    }

    public static MeterFrameReader getInstance() {
        return InstanceHolder.instance;
    }

    // 从缓存区读取数据的任务
    private Runnable readTask = new Runnable() {

        @Override
        public void run() {
            // One array is reused for every frame. Each frame is parsed on this same thread before
            // the next read, so a new frame cannot overwrite one that is still being parsed.
            byte[] data = new byte[286];
            while (true) {
                try {
                    lock.lock();
                    // Waits until a full 286-byte frame is buffered, re-checking after every wakeup.
                    while (buffer.dataSize() < 286) {
                        readable.await();
                    }

                    Arrays.fill(data, (byte) 0);
                    buffer.read(286, data);
                    writable.signalAll();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    lock.unlock();
                }

                // 解析数据帧
                MeterRecord mRecord = Lt27Parser.parseResponse(data);

                Message msg = handler.obtainMessage(101, mRecord);
                handler.sendMessage(msg);
            }
        }
    };

    public void clear() {
        try {
            lock.lock();
            buffer.clear();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 对外提供的实用方法, 用于写入数据到缓冲区.
     */
    public void write(byte[] data, int length) {
        lock.lock();
        try {
            // Blocks until there is enough free space for the whole write.
            while (buffer.freeSpace() < length) {
                writable.await();
            }
            buffer.write(data, length);
            readable.signalAll();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }
}
