package crypto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An upload's encryption: one random AES key for each upload; its images and video are encrypted
 * with it (AES-GCM, the 12-byte IV first), and the key's signature (its SHA-256, in hex) goes with
 * the data. A failure gives null.
 */
public final class CryptoUtils {

    private static final int KEY_BYTES = 16;
    private static final int IV_BYTES = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtils() {
    }

    public static byte[] newKey() {
        byte[] key = new byte[KEY_BYTES];
        RANDOM.nextBytes(key);
        return key;
    }

    public static String signature(byte[] key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encryptBytes(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_BYTES];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** The file encrypted into a new file beside it. */
    public static File encryptFile(File file, byte[] key) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            byte[] sealed = encryptBytes(Files.readAllBytes(file.toPath()), key);
            if (sealed == null) {
                return null;
            }
            File out = new File(file.getParentFile(), file.getName() + ".enc");
            try (OutputStream stream = new FileOutputStream(out)) {
                stream.write(sealed);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
