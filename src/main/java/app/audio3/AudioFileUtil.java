/*
 * Static helpers for recorded audio files: retrying AES key creation, key encryption and file
 * encryption through PickUpTipsHandler, creating uniquely named files and temp files, working out
 * played duration, converting 16-bit samples to bytes, and opening or closing streams. The retry
 * helpers recurse with retryCount + 1 until retryCount reaches maxRetryCount, so a start of 0 and
 * a maximum of 2 gives up to three attempts. renameEncryptTempFile takes a temp file like the one
 * from createEncryptTempFile, such as the target that encryptFileWithRetry writes into. It moves
 * that file to the final name and then deletes the temp file and the source.
 */
package app.audio3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.audiorecorder.model.RecordResult;

import recording2.RecordGroupResult;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class AudioFileUtil {

    /**
     * An attempt fails when the handler returns null, returns an empty array or throws, and null
     * comes back once every attempt has failed.
     */
    public static byte[] createAesKey(PickUpTipsHandler mTipsHandler, int retryCount, int maxRetryCount) {
        try {
            byte[] aesKey = mTipsHandler.generateAesKey();
            if (aesKey != null && aesKey.length > 0) {
                DebugLog.info("AudioOperationUtil -> ", "createAesKey succeed. retryCount = " + retryCount, ", maxRetryCount = " + maxRetryCount);
                return aesKey;
            }
        } catch (Exception e) {
            DebugLog.error("AudioOperationUtil -> createAesKey fail. ", e);
        }
        if (retryCount < maxRetryCount) {
            return createAesKey(mTipsHandler, retryCount + 1, maxRetryCount);
        }
        return null;
    }

    /**
     * create a audio file with unique name
     *
     * @param parentDir parent directory
     */
    public static File createAmrFile(File parentDir) {
        // A random UUID with its dashes removed gives a 32-character hex name, so a clash with an
        // existing file is unlikely.
        String name = UUID.randomUUID().toString().replace("-", "");
        File amrFile = new File(parentDir, name + ".amr");
        // A file that already exists is returned as it is, without calling createNewFile.
        if (amrFile.exists()) {
            return amrFile;
        }
        DebugLog.info("AudioOperationUtil -> ", "file name" + name + ":" + amrFile.getAbsolutePath() + System.currentTimeMillis());
        boolean result = false;
        try {
            result = amrFile.createNewFile();
        } catch (IOException ignore) {
        }

        // Callers must handle null here, because it is returned both when createNewFile returns
        // false and when it throws IOException.
        if (!result) {
            return null;
        }
        return amrFile;
    }

    /**
     * An attempt counts as a success only if the encrypted string is non-empty; an exception or an
     * empty result leads to a retry, and null is returned after the last attempt.
     */
    public static String encryptAesKey(byte[] aesKey, int retryCount, int maxRetryCount) {
        try {
            String retry = PickUpTipsHandler.encryptAesKey(aesKey);
            DebugLog.info("AudioOperationUtil -> ", "encryptAesKey succeed. retryCount = " + retryCount, ", maxRetryCount = " + maxRetryCount);
            if (!TextUtils.isEmpty(retry)) {
                return retry;
            }
        } catch (Exception e) {
            DebugLog.error("AudioOperationUtil -> renameEncryptTempFile fail. ", e);
        }
        if (retryCount < maxRetryCount) {
            return encryptAesKey(aesKey, retryCount + 1, maxRetryCount);
        }
        return null;
    }

    /**
     * Only a thrown Throwable triggers a retry, and a normal return from encryptFile counts as
     * success whatever the temp file holds.
     */
    public static boolean encryptFileWithRetry(PickUpTipsHandler mTipsHandler, File file, File encryptTempFile, int retryCount, int maxRetryCount) {
        try {
            mTipsHandler.encryptFile(file, encryptTempFile);
        } catch (Throwable e) {
            DebugLog.error("AudioOperationUtil -> encrypt file exception: ", e);
            if (retryCount < maxRetryCount) {
                return encryptFileWithRetry(mTipsHandler, file, encryptTempFile, retryCount + 1, maxRetryCount);
            }
            return false;
        }
        return true;
    }

    @NonNull
    public static File createEncryptTempFile(String filePath) {
        File encryptTempFile = new File(filePath + "_encrypt_temp");
        // If a stale temp file exists and cannot be deleted, a random int is appended to the name;
        // the int may be negative.
        if (encryptTempFile.exists() && !encryptTempFile.delete()) {
            encryptTempFile = new File(filePath + "_encrypt_temp" + new Random().nextInt());
        }
        return encryptTempFile;
    }

    public static long calculateDuration(RecordGroupResult groupResult, long playTime) {
        List<RecordResult> recordGroup = groupResult.getRecordGroup();
        //对参数进行处理
        if (playTime < 10000000000L) {//传入的是秒，录音时间是毫秒-需要转为毫秒
            playTime = playTime * 1000L;
        }
        if (recordGroup.isEmpty()) {
            return 0;
        }
        long time = 0L;
        // Segments are walked in order. A segment ending before playTime adds its full length, and
        // the first one ending at or after playTime adds only the part up to playTime. For
        // example, segments 1000–4000 and 5000–9000 with a playTime of 7000 add 3000 + 2000 = 5000
        // ms, which returns 5.
        for (RecordResult singleResult : recordGroup) {
            if (singleResult.getEndTime() < playTime) {
                //结束为没播放结束
                time += (singleResult.getEndTime() - singleResult.getStartTime());
                continue;
            }
            time += playTime - singleResult.getStartTime();
            break;
        }
        // Integer division truncates to whole seconds, so 5999 ms gives 5.
        return time / 1000;
    }

    /**
     * rename encrypt temp file
     *
     * @param file         file
     * @param encryptFile  encryptFile
     * @param encryptTemp  encryptTemp
     * @param retryCount   retryCount
     * @param maxRetryCount maxRetryCount
     * @return boolean boolean
     */
    public static boolean renameEncryptTempFile(File file, File encryptFile, File encryptTemp, int retryCount, int maxRetryCount) {
        // Success needs the rename to work and the destination to exist with a non-zero length;
        // only then are the temp file and the unencrypted source deleted.
        if (encryptTemp.renameTo(encryptFile) && encryptFile.exists() && encryptFile.length() > 0) {
            DebugLog.info("AudioOperationUtil -> ", "renameEncryptTempFile succeed. retryCount = " + retryCount, ", maxRetryCount = " + maxRetryCount);
            encryptTemp.delete();
            file.delete();
            return true;
        }
        if (retryCount < maxRetryCount) {
            return renameEncryptTempFile(file, encryptFile, encryptTemp, retryCount + 1, maxRetryCount);
        }
        // After the final failed attempt only the temp file is deleted, so the unencrypted source
        // file stays in place.
        DebugLog.info("AudioOperationUtil -> ", "renameEncryptTempFile fail. retryCount = " + retryCount, ", maxRetryCount = " + maxRetryCount);
        encryptTemp.delete();
        return false;
    }

    public static byte[] shortsToBytes(short[] data) {
        if (data == null) {
            return null;
        }

        // Each short becomes two bytes in little-endian order; for example, 0x1234 is written as
        // 0x34 and then 0x12.
        byte[] buffer = new byte[data.length * 2];
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(data);
        return buffer;
    }

    /**
     * A null argument is ignored, and an IOException thrown by close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }

    @NonNull
    public static DataOutputStream openDataOutputStream(File from) throws FileNotFoundException {
        // Output is buffered, so written data reaches the file only after a flush or a close.
        return new DataOutputStream(
                new BufferedOutputStream(new FileOutputStream(from)));
    }
}
