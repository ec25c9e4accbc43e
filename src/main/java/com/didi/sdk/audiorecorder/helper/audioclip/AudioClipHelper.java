/*
 * Cuts a record group at an end time and re-encrypts the last recording, trimmed to that time.
 * clipRecordGroup runs on the caller's thread: it keeps the records that end within a tolerance of
 * the end time, sums their length, and sends the first record that runs past it to a single
 * background thread. There, HawaiiYawHandler decrypts that file, decodes AMR to 16-bit PCM, keeps
 * the leading share of frames, encodes the result back to AMR with MediaCodec, and encrypts it
 * under a new key. The outcome reaches the ClipListener through the main thread. The steps share
 * fields on the outer instance: resultStatus for the last error, outputFilePath for the output
 * directory, and the codec and decoder handles.
 */
package com.didi.sdk.audiorecorder.helper.audioclip;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.didi.sdk.audiorecorder.model.RecordResult;

import io.kvh.media.amr.AmrDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import recorder.GenericNaviController;
import recorder.TimeFormatter;

import recording2.RecordGroupResult;

import app.audio3.AudioFileUtil;
import app.audio3.DebugLog;
import app.audio3.IoUtils;
import app.audio3.LoginInfo;
import app.audio3.PickUpTipsHandler;

public class AudioClipHelper {

    private final String LOG_TAG = "AudioClipHelper -> ";

    private String outputFilePath;//过程文件存放位置

    /**
     * Replaced by each clipRecordGroup call. Posted callbacks read this field when they run, so
     * they reach whichever listener is current at that moment.
     */
    private ClipListener clipListener;
    Map<String, TimeFormatter> recordContexts;
    /**
     * Key used by clipRecordGroup, and by the background task when a record's own context key is
     * empty.
     */
    String defaultContextKey;

    /**
     * The decode, clip and encode steps write errstate and errmsg here and then return "". run
     * reads errmsg to report the failure. The values carry over from one task to the next.
     */
    private Map<String, String> resultStatus = new HashMap<String, String>() {
        {
            put("status", "0");
            put("errmsg", "");
            put("errstate", "0");
        }
    };

    public AudioClipHelper(Map<String, TimeFormatter> recordContexts, String defaultContextKey) {
        this.recordContexts = recordContexts;
        this.defaultContextKey = defaultContextKey;
    }

    /**
     * Returns true only when some record ends after endTime plus the tolerance and was sent for
     * clipping. It returns false, leaving the group unchanged, when there is no default
     * controller, the list is empty, or every record fits.
     */
    public boolean clipRecordGroup(RecordGroupResult recordGroupResult, long endTime, ClipListener clipListener) {
        this.clipListener = clipListener;

        List<RecordResult> recordResults = recordGroupResult.getRecordGroup();

        GenericNaviController controller = recordContexts.get(defaultContextKey);
        if (controller == null) {
            return false;
        }

        // Values below 10^10 are taken as seconds and turned into milliseconds: 5000000000 becomes
        // 5000000000000.
        if (endTime < 10000000000L) {
            endTime *= 1000L;
        }

        // The listener is told about the error, but clipping still goes ahead.
        if (recordGroupResult.getFinishRecordGroupTime() > endTime) {
            clipListener.onError("上传时录音时间错误");
        }

        long typhoonColorTime = controller.getClipTolerance();
        // Uses the controller's tolerance when it is positive, otherwise 10000 ms.
        long typhoonColorYellowThreshold = (typhoonColorTime > (long) 0) ? controller.getClipTolerance() : 10000L;
        long allRecordsValidTime = 0;

        if (recordResults.isEmpty()) return false;
        List<RecordResult> expectedValidRecords = new ArrayList<>();
        int index = 0;
        while (index < recordResults.size()) {
            RecordResult recordResultItem = recordResults.get(index);
            // Example with endTime 100000 and tolerance 10000: a record spanning 80000 to 108000
            // is kept whole and adds 28000. A record spanning 90000 to 130000 is clipped and adds
            // 100000 minus 90000, which is 10000.
            if (recordResultItem.getEndTime() <= endTime + typhoonColorYellowThreshold) {
                allRecordsValidTime += recordResultItem.getEndTime() - recordResultItem.getStartTime();
                expectedValidRecords.add(recordResultItem);
                index++;
            } else {
                //包含最后一段录音，截取
                allRecordsValidTime += (endTime - recordResultItem.getStartTime());

                //encrypt clip list 扔到线程中
                submitClip(recordResultItem, endTime);

                // The group keeps only the records before the clipped one. The clipped record
                // itself is delivered later through onSuccess.
                recordGroupResult.setRecordGroup(expectedValidRecords);
                // Milliseconds to whole seconds, truncating: 38000 gives 38.
                recordGroupResult.setValidRecordLength(allRecordsValidTime / 1000L);
                return true;
            }
        }
        // Reached only when every record ends within the tolerance, so nothing was submitted.
        return false;
    }

    private void submitClip(RecordResult recordResultItem, long endTime) {
        // The executor has one thread, so tasks run one at a time in submission order and never
        // use the shared outer fields at the same time.
        executor.execute(new HawaiiYawHandler(recordResultItem, endTime));
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "didi-recorder-audio-clip");
        }
    });

    /**
     * Background task for one record. It decrypts the file, runs the decodeToOutput chain,
     * encrypts the new file, and reports once through the listener, or not at all if an encrypted
     * output already exists.
     */
    private class HawaiiYawHandler implements Runnable {

        private RecordResult recordResult;
        private long endTimeMs;
        private final int channelCount = 1;

        HawaiiYawHandler(RecordResult recordResult, long endTimeMs) {
            this.recordResult = recordResult;
            this.endTimeMs = endTimeMs;
        }

        @Override
        public void run() {
            GenericNaviController controller = null;
            // Falls back to the default context when the record carries no key of its own.
            String contextKey = LoginInfo.isEmpty(recordResult.getContextKey()) ? defaultContextKey : recordResult.getContextKey();
            controller = recordContexts.get(contextKey);

            if (controller == null) {
                reportError("recordContext read error");
                return;
            }

            File srcFile = new File(recordResult.getFilePath());
            // Drops the last 8 characters, the length of the "_encrypt" suffix this task adds to
            // its output, so a file named x_encrypt decrypts to x.
            File destFile = new File(recordResult.getFilePath().substring(0, recordResult.getFilePath().length() - 8));
            PickUpTipsHandler hawaiiTmpleRush = null;
            try {
                // If building the decryptor fails, the task stops and deletes any decrypted file.
                hawaiiTmpleRush = new PickUpTipsHandler(recordResult.getEncryptKey());
            } catch (Exception exception) {
                exception.printStackTrace();
                failWithSourceFile("fileDecryption exception", destFile);
                return;
            }
            // A decrypted file that exists and is not empty is reused, and decryption is skipped.
            if (!destFile.exists() || destFile.length() <= 0L) {
                DebugLog.info(LOG_TAG, "decryptFile didn't exist, start decrypt...");
                if (!srcFile.exists()) {
                    failWithSourceFile("源文件为空", destFile);
                    return;
                }

                // A source of 6 bytes or fewer is rejected before decryption is tried.
                if (srcFile.length() <= 6L) {
                    failWithSourceFile("src file 太短", destFile);
                    return;
                }

                // Retry count 0 with a maximum of 1 means at most two decrypt attempts.
                if (!decryptWithRetry(hawaiiTmpleRush, srcFile, destFile, 0, 1)) {
                    failWithSourceFile("源文件解密失败", destFile);
                    return;
                }
            }

            //解码 amr -> pcm，裁剪后重新编码为 amr
            String decodeAmrToPcmFilePath = decodeToOutput(destFile,
                    controller.getContext().getFilesDir().getAbsolutePath() + "/audio/");
            // An empty path means one step of the chain failed and left its message in
            // resultStatus.
            if (decodeAmrToPcmFilePath.isEmpty()) {
                failWithSourceFile(resultStatus.get("errmsg"), destFile);
                return;
            }

            //重新加密裁剪后的文件
            File pcm8kFile = new File(decodeAmrToPcmFilePath);
            File filesForTidemarks = new File(decodeAmrToPcmFilePath + "_encrypt");
            // When this encrypted output already exists and is not empty, none of the code below
            // runs and the listener is not called.
            if (!filesForTidemarks.exists() || filesForTidemarks.length() <= 0L) {
                DebugLog.info(LOG_TAG, "encryptFile didn't exist, start encrypt...");
                if (!pcm8kFile.exists()) {
                    failWithSourceFile("重新加密", destFile);
                    return;
                }
                if (pcm8kFile.length() <= 6L) {
                    failWithSourceFile("文件长度过短", destFile);
                    return;
                }

                // Returns null if construction failed, and the null is still passed to
                // createAesKey.
                PickUpTipsHandler joyChair = createEncryptor();
                //create aes key
                byte[] encryptAesKey = AudioFileUtil.createAesKey(joyChair, 0, 1);

                if (encryptAesKey == null) {
                    failWithOutputFiles("创建 aes key获取失败", destFile, filesForTidemarks);
                    return;
                }

                // This string is stored on the record as its new encrypt key once the rename
                // succeeds.
                String brokerListByte = AudioFileUtil.encryptAesKeyWithStorage(encryptAesKey, 0, 1);
                if (brokerListByte == null) {
                    failWithOutputFiles("加密key获取失败", destFile, filesForTidemarks);
                    return;
                }
                File gitCpHawaiiEncrypt = AudioFileUtil.generateEncryptTmpFile(srcFile.getAbsolutePath());
                DebugLog.info(LOG_TAG, "generateEncryptTmpFile: " + gitCpHawaiiEncrypt.getName());

                // Encryption writes to the temporary file first. On failure the decrypted file,
                // the final output path and the temporary file are all deleted.
                if (!AudioFileUtil.encryptWithRetry(joyChair, pcm8kFile, gitCpHawaiiEncrypt, 0, 1)) {
                    cleanupAndFail("重新加密失败", destFile, filesForTidemarks, gitCpHawaiiEncrypt);
                    return;
                }

                boolean rename = AudioFileUtil.renameEncryptTempFile(pcm8kFile, filesForTidemarks,
                        gitCpHawaiiEncrypt, 0, 1);
                DebugLog.info(LOG_TAG, "rename encryptTempFile result: " + rename);

                if (!rename) {
                    failWithOutputFiles("加密文件重命名失败", destFile, filesForTidemarks);
                    return;
                }

                // Once the encrypted copy is in place, the plaintext decrypted file and the
                // clipped AMR file are deleted, leaving only encrypted audio.
                if (destFile.exists()) {
                    destFile.delete();
                }
                if (pcm8kFile.exists()) {
                    pcm8kFile.delete();
                }

                // endTime and validLength were already updated by decodeToOutput, so only the path
                // and key change here before the success callback.
                recordResult.setFilePath(decodeAmrToPcmFilePath + "_encrypt");
                recordResult.setEncryptKey(brokerListByte);
                notifySuccess(recordResult);
            }
        }

        /**
         * Returns null instead of throwing when the encryptor cannot be built.
         */
        private PickUpTipsHandler createEncryptor() {
            PickUpTipsHandler fishJoy = null;
            try {
                fishJoy = new PickUpTipsHandler();
                DebugLog.info(LOG_TAG, "createAesFileEncryption succeed. ");

            } catch (Exception exception) {
                DebugLog.error(LOG_TAG + "createAesFileEncryption fail. ", exception);
            }
            return fishJoy;
        }

        //编码 8K pcm -> 3gp(amr)
        private String encodePcmToAmr(byte[] pcmBytes) {
            // Encodes PCM as AMR-NB at 8 kHz, mono and 12.2 kbps, then writes the frames through
            // writeAmrFile. It returns the file path, or "" after recording the error in
            // resultStatus.
            String waitTime;

            MediaCodec codec = null;

            // 音频编码的临时缓冲区
            byte[] pcmBuffer = pcmInputBuffer;
            // Both buffers are the shared 320-byte arrays. Each input chunk is at most one 20 ms
            // PCM frame, and each encoded output buffer must fit within 320 bytes.
            byte[] encodedAudioBuffer = pcmOutputBuffer;

            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AMR_NB);
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);

            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            // Null when the device has no encoder for this format.
            String codecName = mediaCodecList.findEncoderForFormat(format);

            if (codecName != null) {
                try {
                    codec = MediaCodec.createByCodecName(codecName);
                } catch (Exception e) {
                    resultStatus.put("errstate", "codec init");
                    resultStatus.put("errmsg", e.getMessage());
                    return "";
                }
                try {
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    codec.start();
                } catch (Exception e) {
                    if (codec != null) {
                        codec.release();
                    }
                    resultStatus.put("errstate", "codec init");
                    resultStatus.put("errmsg", e.getMessage());
                    return "";
                }

                encoderBufferInfo = new MediaCodec.BufferInfo();
                // Stored on outer fields, which the loop below reads.
                encoderCodec = codec;
            }

            ByteArrayOutputStream totalAudioOutputStream = null;
            byte[] amrBuffer;
            int offset = 0;
            int length = pcmBytes.length;

            try {
                totalAudioOutputStream = new ByteArrayOutputStream();
                boolean inputDone = false;
                boolean outputDone = false;
                while (!outputDone) {
                    // Queue data for encoding
                    int chunkSize = length - offset;
                    // A zero timeout only polls. With no free input buffer, no input is queued
                    // this round; once all input is queued, an end-of-stream buffer follows.
                    int inputBufferIndex = inputDone ? -1 : encoderCodec.dequeueInputBuffer(0);
                    // A free input buffer with all PCM already queued carries only the
                    // end-of-stream flag, which makes the encoder flush.
                    if (inputBufferIndex >= 0 && offset >= length) {
                        encoderCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else if (inputBufferIndex >= 0) {
                        // Chunks are capped at 320 bytes: 1000 remaining bytes go in as 320, 320,
                        // 320 and 40.
                        chunkSize = Math.min(pcmBuffer.length, chunkSize);
                        System.arraycopy(pcmBytes, offset, pcmBuffer, 0, chunkSize);
                        encoderCodec.getInputBuffer(inputBufferIndex).put(pcmBuffer, 0, chunkSize);
                        encoderCodec.queueInputBuffer(inputBufferIndex, 0, chunkSize, 0, 0);
                        offset += chunkSize;
                    }

                    // Get every encoded buffer that is ready and save it, until end of stream
                    int outputBufferIndex = encoderCodec.dequeueOutputBuffer(encoderBufferInfo, 0);
                    while (outputBufferIndex >= 0) {
                        // Buffers with no data, such as a bare end-of-stream buffer, are skipped
                        // but still released.
                        if (encoderBufferInfo.size > 0) {
                            encoderCodec.getOutputBuffer(outputBufferIndex).get(encodedAudioBuffer, 0, encoderBufferInfo.size);
                            totalAudioOutputStream.write(encodedAudioBuffer, 0, encoderBufferInfo.size);
                        }
                        encoderCodec.releaseOutputBuffer(outputBufferIndex, false);
                        // The end-of-stream flag on output ends both the inner and the outer loop.
                        if ((encoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            outputDone = true;
                            break;
                        }
                        outputBufferIndex = encoderCodec.dequeueOutputBuffer(encoderBufferInfo, 0);
                    }
                }

                amrBuffer = totalAudioOutputStream.toByteArray();

                if (totalAudioOutputStream != null) {
                    totalAudioOutputStream.close();
                }

                waitTime = writeAmrFile(amrBuffer);
            } catch (Exception e) {
                resultStatus.put("errstate", "pcm8k to arm8k");
                resultStatus.put("errmsg", e.getMessage());
                return "";
            } finally {
                AudioFileUtil.closeQuietly(totalAudioOutputStream);
                // stop may throw; it is ignored so that release always runs and the outer field is
                // cleared.
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (Exception ignored) {
                    }
                    codec.release();
                    encoderCodec = null;
                }
            }
            return waitTime;
        }

        /**
         * Writes the 6-byte "#!AMR\n" header and then the raw frames into a new file created from
         * outputFilePath. It returns the absolute path, or "" on an I/O error.
         */
        private String writeAmrFile(byte[] amrBuffer) {

            File amrFile = AudioFileUtil.createAmrFile(new File(outputFilePath));

            DataOutputStream amrAudioDataOutputStream = null;
            try {
                amrAudioDataOutputStream = AudioFileUtil.openDataOutputStream(amrFile);

                amrAudioDataOutputStream.write(amrHeader);
                amrAudioDataOutputStream.write(amrBuffer);
                amrAudioDataOutputStream.close();
            } catch (Exception e) {
                resultStatus.put("errstate", "file create");
                resultStatus.put("errmsg", e.getMessage());
                return "";
            } finally {
                AudioFileUtil.closeQuietly(amrAudioDataOutputStream);
            }
            return amrFile.getAbsolutePath();
        }

        /**
         * Recursive retry: each failure calls again with retryCount plus one until it reaches
         * maxRetryCount, and the last result is returned.
         */
        private boolean decryptWithRetry(PickUpTipsHandler hawaiiTmpleRush, File srcFile, File destFile, int retryCount, int maxRetryCount) {

            boolean decryptResult = false;
            try {
                hawaiiTmpleRush.decrypt(srcFile, destFile);
                return true;
            } catch (Throwable throwable) {
                DebugLog.error(LOG_TAG + "decrypt file exception: ", throwable);

                if (retryCount < maxRetryCount) {
                    decryptResult = decryptWithRetry(hawaiiTmpleRush, srcFile, destFile, retryCount + 1, maxRetryCount);
                }
            }
            return decryptResult;
        }

        //裁剪 pcmFile
        private String clipPcm(byte[] amrFileByte) {

            //每次读取一帧 pcm
            byte[] pcmBufferByte = new byte[pcmInputBuffer.length];
            // Keeps the leading part of the PCM, sized to the share of the original recording that
            // falls before endTimeMs, and encodes it. Returns the AMR path or "".
            ByteArrayOutputStream totalAudioOutputStream = null;
            ByteArrayInputStream is = null;
            try {
                is = new ByteArrayInputStream(amrFileByte);
                totalAudioOutputStream = new ByteArrayOutputStream();
                //计算保留百分比
                long validTimeLength = (recordResult.getEndTime() - recordResult.getStartTime()) / 1000;
                // Both lengths are whole seconds from integer division. A kept length of 0 makes
                // the BigDecimal divide throw, which is caught as a "clip" error.
                long realTimeLength = (endTimeMs - recordResult.getStartTime()) / 1000;
                float f = BigDecimal.valueOf(validTimeLength).divide(BigDecimal.valueOf(realTimeLength), 3, RoundingMode.HALF_UP).floatValue();
                // Example: the record ran 60 s and is cut at 30 s, so f is 2.000. 960000 PCM bytes
                // divided by 640 gives 1500 frames of 320 bytes, which is 30 s at 16000 bytes per
                // second.
                int clipCount = (int) BigDecimal.valueOf(amrFileByte.length).divide(BigDecimal.valueOf(f * 320), 0, RoundingMode.HALF_UP).floatValue();
                if (clipCount < 0) {
                    throw new IllegalArgumentException("clip num < 0");
                }
                int offset = 0;
                // Stops at end of input or after clipCount frames. Each write is the full 320-byte
                // buffer, even after a short final read.
                while (is.read(pcmBufferByte) != -1 && offset < clipCount) {
                    totalAudioOutputStream.write(pcmBufferByte.clone());
                    offset++;
                }
                byte[] byteArray = totalAudioOutputStream.toByteArray();
                is.close();
                totalAudioOutputStream.close();
                return encodePcmToAmr(byteArray);
            } catch (Exception e) {
                resultStatus.put("errstate", "clip");
                resultStatus.put("errmsg", e.getMessage());
                return "";
            } finally {
                AudioFileUtil.closeQuietly(is);
                AudioFileUtil.closeQuietly(totalAudioOutputStream);
            }
        }

        /**
         * Skips the header, decodes each 32-byte AMR frame into 160 samples, appends them as
         * bytes, and passes the whole PCM array to clipPcm. The decoder handle is freed in
         * finally, even when a step fails.
         */
        public String decodeAmrToPcm(File amrFile) {
            String amrEditorMode;
            FileInputStream fileInputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;

            try {
                fileInputStream = new FileInputStream(amrFile);

                amrDecoderHandle = AmrDecoder.init();
                // Skips the 6-byte AMR header.
                fileInputStream.skip(6);
                amrFrameBuffer = new byte[amrFrameBytes];

                byteArrayOutputStream = new ByteArrayOutputStream();
                while ((fileInputStream.read(amrFrameBuffer)) != -1) {
                    byte[] amrFrameBuffer2 = amrFrameBuffer.clone();
                    short[] pcmBuffer = new short[(int) (samplesPerFrame * 1)];
                    AmrDecoder.decode(amrDecoderHandle, amrFrameBuffer2, pcmBuffer);
                    byteArrayOutputStream.write(AudioFileUtil.shortsToBytes(pcmBuffer));
                }

                byte[] byteArray = byteArrayOutputStream.toByteArray();
                fileInputStream.close();
                byteArrayOutputStream.close();
                amrEditorMode = clipPcm(byteArray);
            } catch (Exception e) {
                resultStatus.put("errstate", "amrtopcm");
                resultStatus.put("errmsg", e.getMessage());
                return "";
            } finally {
                AudioFileUtil.closeQuietly(fileInputStream);
                AudioFileUtil.closeQuietly(byteArrayOutputStream);
                // 0 marks that no decoder is open, which also stops a second exit call.
                if (amrDecoderHandle != 0) {
                    AmrDecoder.exit(amrDecoderHandle);
                    amrDecoderHandle = 0;
                }
            }

            return amrEditorMode;

        }

        /**
         * Points outputFilePath at the given directory and runs the decode, clip and encode chain.
         * On success it updates the record's valid length and end time and returns the new AMR
         * path.
         */
        public String decodeToOutput(File amrFile, String outputFilePath) {
            AudioClipHelper.this.outputFilePath = outputFilePath;
            String pcm8kFileByte = decodeAmrToPcm(amrFile);
            if (pcm8kFileByte.isEmpty()) {
                return "";
            }

            // getDuration's value divided by 1000 and rounded: 29600 gives 30.
            long validStamp = Math.round(IoUtils.getDuration(pcm8kFileByte) * 1.0 / 1000.0);

            recordResult.setValidLength(validStamp);
            // Set only after decoding, because clipPcm reads the record's original end time to
            // work out the share to keep.
            recordResult.setEndTime(endTimeMs);
            return pcm8kFileByte;
        }
    }

    final int sampleRate = 8000;
    final int samplesPerFrame = 160; // AMR帧，每帧160个short, 即每帧320个byte, 20毫秒
    /**
     * Size in bytes of each AMR frame read by decodeAmrToPcm.
     */
    final int amrFrameBytes = 32;
    private final byte[] amrHeader = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};//amr头文件。
    private final int amrHeaderLength = amrHeader.length;

    /**
     * Each holds one 20 ms frame: 160 16-bit samples, or 320 bytes.
     */
    private final byte[] pcmInputBuffer = new byte[320];
    private final byte[] pcmOutputBuffer = new byte[320];
    private final int pcmSamplesPerFrame = 160;
    /**
     * Encoder, its buffer info and the decoder handle live on the outer instance. The
     * single-thread executor keeps them to one task at a time.
     */
    private MediaCodec encoderCodec;

    private MediaCodec.BufferInfo encoderBufferInfo;
    byte[] amrFrameBuffer;
    private long amrDecoderHandle;

    /**
     * Both callbacks are posted to the main thread.
     */
    public interface ClipListener {
        void onSuccess(RecordResult recordResult);

        void onError(String errorMsg);
    }

    /**
     * Deletes each non-null file that exists, then posts onError with the reason to the main
     * thread if a listener is set.
     */
    private void cleanupAndFail(final String reason, File aesFile, File tmpFile, File tmpFile1) {
        if (aesFile != null) {
            if (aesFile.exists()) {
                aesFile.delete();
            }
        }
        if (tmpFile != null) {
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
        }
        if (tmpFile1 != null) {
            if (tmpFile1.exists()) {
                tmpFile1.delete();
            }
        }
        if (clipListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (clipListener != null) {
                        clipListener.onError(reason);
                    }
                }
            });
        }
    }

    /**
     * Deletes only the decrypted file before reporting.
     */
    private void failWithSourceFile(String reason, File tmpFile) {
        failWithOutputFiles(reason, tmpFile, null);
    }

    private void failWithOutputFiles(String reason, File aesFile, File tmpFile) {
        cleanupAndFail(reason, aesFile, tmpFile, null);
    }

    /**
     * Reports without deleting any file.
     */
    private void reportError(String error) {
        failWithSourceFile(error, null);
    }

    /**
     * Posts onSuccess with the updated record to the main thread.
     */
    private void notifySuccess(final RecordResult recordResult) {
        if (clipListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (clipListener != null) {
                        clipListener.onSuccess(recordResult);
                    }
                }
            });
        }
    }
}
