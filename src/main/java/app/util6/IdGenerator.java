/*
 * Produces hex identifiers and MD5 hex digests. newShortId packs a 4-byte seconds timestamp and a
 * 4-byte counter into 16 hex characters. newLongId adds 4 random bytes in front and the process id
 * before the counter, giving 32 hex characters. Each counter starts at a SecureRandom value and is
 * shared across threads through AtomicInteger, so ids made in the same second differ until a
 * counter wraps after 2^32 calls.
 */
package app.util6;

import android.os.Process;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    private static final AtomicInteger randomSequence = new AtomicInteger(new SecureRandom().nextInt());
    private static final AtomicInteger timeSequence = new AtomicInteger(new SecureRandom().nextInt());

    public static String md5Hex(String string) {
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            // UTF-8 bytes give the same digest on every device. A null string throws
            // NullPointerException, and null is returned only when MD5 is unavailable.
            final byte[] ret = md.digest(string.getBytes(StandardCharsets.UTF_8));
            return toHex(ret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String newShortId() {
        byte[] bytes = new byte[8];
        // Seconds since the epoch; the int cast keeps the low 32 bits, which are written
        // big-endian below.
        int timestamp = (int) (System.currentTimeMillis() / 1000 & 0xFFFFFFFF);
        bytes[0] = (byte) (timestamp >> 24 & 0xFF);
        bytes[1] = (byte) (timestamp >> 16 & 0xFF);
        bytes[2] = (byte) (timestamp >> 8 & 0xFF);
        bytes[3] = (byte) (timestamp & 0xFF);

        int sequence = timeSequence.getAndIncrement();
        // The counter is written big-endian, so sequence 0x01020304 gives the bytes 01 02 03 04.
        bytes[4] = (byte) (sequence >> 24 & 0xff);
        bytes[5] = (byte) (sequence >> 16 & 0xff);
        bytes[6] = (byte) (sequence >> 8 & 0xff);
        bytes[7] = (byte) (sequence & 0xff);

        return toHex(bytes);
    }

    public static String newLongId() {
        byte[] bytes = new byte[16];

        byte[] random = new byte[4];
        new SecureRandom().nextBytes(random);

        // 前四位为随机数
        System.arraycopy(random, 0, bytes, 0, 4);

        // 五至八位为Unix时间戳
        int timestamp = (int) (System.currentTimeMillis() / 1000 & 0xFFFFFFFF);
        bytes[4] = (byte) (timestamp >> 24 & 0xFF);
        bytes[5] = (byte) (timestamp >> 16 & 0xFF);
        bytes[6] = (byte) (timestamp >> 8 & 0xFF);
        bytes[7] = (byte) (timestamp & 0xFF);

        // 九至十二位为进程 id
        int pid = Process.myPid();
        bytes[8] = (byte) (pid >> 24 & 0xFF);
        bytes[9] = (byte) (pid >> 16 & 0xFF);
        bytes[10] = (byte) (pid >> 8 & 0xFF);
        bytes[11] = (byte) (pid & 0xFF);

        // 十三至十六位从一个随机数开始不断自增
        int sequence = randomSequence.getAndIncrement();
        bytes[12] = (byte) (sequence >> 24 & 0xff);
        bytes[13] = (byte) (sequence >> 16 & 0xff);
        bytes[14] = (byte) (sequence >> 8 & 0xff);
        bytes[15] = (byte) (sequence & 0xff);


        return toHex(bytes);
    }

    private static String toHex(byte[] ret) {
        int len = ret.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Each byte is masked to 0 to 255 and padded to two digits, so byte -1 becomes "ff"
            // and 10 becomes "0a".
            sb.append(String.format("%02x", ret[i] & 0xff));
        }
        return sb.toString();
    }
}
