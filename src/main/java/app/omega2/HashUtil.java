/*
 * Computes MD5 digests of a file or a string and renders them as lowercase hexadecimal through the
 * shared toHex. md5OfFile streams the file through a DigestInputStream, so the digest updates as
 * the bytes are read.
 */
package app.omega2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static String toHex(byte[] bytes) {
        char[] result = new char[bytes.length * 2];
        char[] hex = "0123456789abcdef".toCharArray();
        int target = 0;
        // Shift the bits over instead of using % and / arithmetic. Only works
        // for bytes.
        for (byte b : bytes) {
            // The mask drops the sign bits that >>> keeps after the byte is promoted to int. For
            // example, byte -1 shifts to 0x0FFFFFFF and masks to 15, so that byte renders as "ff".
            result[target++] = hex[(b >>> 4) & 0xf];
            result[target++] = hex[b & 0xf];
        }
        return new String(result);
    }

    public static String md5OfFile(File file) throws IOException {
        MessageDigest messageDigest;
        DigestInputStream vvp = null;
        FileInputStream in = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            vvp = new DigestInputStream(in, messageDigest);
            byte[] buf = new byte[1024];
            int len = vvp.read(buf);
            // The reads only feed the digest, and the buffer contents are discarded. An
            // IOException propagates to the caller, while a missing MD5 algorithm returns null.
            while (len > 0) {
                len = vvp.read(buf);
            }
            byte[] bytes = vvp.getMessageDigest().digest();
            return toHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            return null;
        } finally {
            StreamUtil.closeQuietly(vvp);
            StreamUtil.closeQuietly(in);
        }
    }


    public static final String md5OfString(String s) {
        try {
            // Encodes with the platform default charset, so the hash of non-ASCII text depends on
            // it. A null s or any other failure returns null.
            byte[] bytesOfMessage = s.getBytes();

            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(bytesOfMessage);

            byte[] bytes = md.digest();
            return toHex(bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
