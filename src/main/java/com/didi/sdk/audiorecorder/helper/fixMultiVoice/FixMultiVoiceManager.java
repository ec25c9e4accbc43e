/*
 * Finds recordings whose stored duration is 2, 3 or 4 times the wall-clock recording time and
 * rebuilds them at normal speed. fixRecording gets the ratio from getVoiceMultiple. processAmrFile
 * decodes the AMR file to 8 kHz PCM, sonicProcess speeds it up by that ratio, encodePcmToAmr
 * re-encodes it with a MediaCodec AMR encoder, and writeAmrFile writes the header and frames to
 * outputPath. Each stage returns a file path, or an empty string on failure, and records the error
 * in the shared statusMap, which fixRecording sends to OmegaSDKAdapter. outputPath, decoderHandle,
 * encoder and statusMap are instance fields, so each call overwrites the previous call's values.
 */
package com.didi.sdk.audiorecorder.helper.fixMultiVoice;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.didi.sdk.audiorecorder.model.RecordResult;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import io.kvh.media.amr.AmrDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import up.CameraHelper;
import up.IoUtils;

public class FixMultiVoiceManager {
    // amr文件头信息，注意结尾的换行符（0x0A），处理音频错误时用作生成头使用
    private static final byte[] amrHeader = new byte[]{(byte) 0x23, (byte) 0x21, (byte) 0x41, (byte) 0x4D, (byte) 0x52, (byte) 0x0A};
    /**
     * One encoder input block: 160 16-bit mono samples, the same amount of PCM that processAmrFile
     * decodes from one AMR frame.
     */
    private final byte[] inputChunk = new byte[320];
    /**
     * Scratch space for one encoder output buffer; encodePcmToAmr copies each encoded buffer
     * through it into the output stream.
     */
    private final byte[] outputChunk = new byte[320];
    /**
     * Native AMR decoder handle. It is non-zero only while processAmrFile runs, and that method's
     * finally block resets it to 0.
     */
    private long decoderHandle;
    /**
     * Receives each fixed 32-byte read in processAmrFile; each read is passed to the decoder as
     * one frame.
     */
    byte[] amrFrameBuffer;
    /**
     * Set only after the codec starts in encodePcmToAmr, and released and nulled in that method's
     * finally block.
     */
    private MediaCodec encoder;
    private MediaCodec.BufferInfo bufferInfo;
    private String outputPath;
    /**
     * Event payload for OmegaSDKAdapter. Stages overwrite errstate and errmsg on failure, and
     * fixRecording sets status to "1" once a file is produced. Values are never reset, so a reused
     * instance carries earlier values forward.
     */
    private Map<String,Object> statusMap = new HashMap<String,Object>(){
        {
            put("status","0");
            put("errmsg","");
            put("errstate","0");
        }
    };

    /**
     * amr数据加上文件头后写入本地文件
     * @param amrBytes amr音频数据
     * @return 本地文件路径，失败返回空字符串
     */
    private String writeAmrFile(byte[] amrBytes) {
        // outputPath must already be set; fixRecording sets it before calling processAmrFile.
        File audioFile = CameraHelper.ensureFile(new File(outputPath));
        DataOutputStream ds = null;
        try {
            ds = CameraHelper.openDataOutputStream(audioFile);
            // The header goes first, because processAmrFile skips exactly these 6 bytes when it
            // reads a file.
            ds.write(amrHeader);
            ds.write(amrBytes);
            ds.close();
        } catch (Exception e) {
            statusMap.put("errstate","file create");
            statusMap.put("errmsg",e.getMessage());
            return "";
        } finally {
            CameraHelper.closeQuietly(ds);
        }
        return audioFile.getAbsolutePath();
    }

    /**
     * 音频按倍数变速，再编码为amr文件
     *
     * @param amrBytes pcm音频数据
     * @return 生成的amr文件路径，失败返回空字符串
     */
    private String sonicProcess(byte[] amrBytes,int multiple) throws FileNotFoundException {
        // 8000 Hz mono, matching the PCM that processAmrFile decodes.
        SonicStream sonicStream = new SonicStream(8000, 1);
        // Speed equals the multiple and pitch stays 1, so the output is about 1/multiple as long
        // with the same pitch. For example, 20 s of PCM at multiple 2 becomes about 10 s.
        sonicStream.setSpeed(multiple);
        sonicStream.setPitch(1F);
        sonicStream.setRate(1F);
        sonicStream.setVolume(1F);
        sonicStream.setChordPitch(false);
        sonicStream.setQuality(0);
        byte[] inputData = new byte[320000];
        byte[] outputData = new byte[320000];
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        try {
            bis = new ByteArrayInputStream(amrBytes);
            bos = new ByteArrayOutputStream();
            int length = 0;
            // Input is fed in blocks of up to 320000 bytes. When read returns -1 at the end, the
            // stream is flushed, and that pass is the last one because the outer condition then
            // fails. Empty input goes straight to the flush.
            do {
                length = bis.read(inputData, 0, inputData.length);
                if (length <= 0) {
                    sonicStream.flushStream();//把缓冲数据全部输出
                } else {
                    sonicStream.writeBytesToStream(inputData, length);//写入到缓冲区
                }

                int outputBytes = 0;
                // Drains all output ready after each write or flush, so the buffer inside the
                // sonic stream does not keep growing.
                do {
                    outputBytes = sonicStream.readBytesFromStream(outputData, outputData.length);
                    if (outputBytes > 0) {
                        byte[] arr = new byte[outputBytes];
                        System.arraycopy(outputData, 0, arr, 0, outputBytes);
                        bos.write(arr);
                    }
                } while (outputBytes > 0);
            } while (length > 0);
            byte[] targetAmrByteArr = bos.toByteArray();
            bis.close();
            bos.close();
            // If encoding fails, encodePcmToAmr has already recorded its own errstate and returns
            // "" without throwing, so the catch below does not overwrite it.
            return encodePcmToAmr(targetAmrByteArr);
        } catch (Exception e) {
            statusMap.put("errstate","sonic");
            statusMap.put("errmsg",e.getMessage());
        } finally {
            CameraHelper.closeQuietly(bis);
            CameraHelper.closeQuietly(bos);
        }
        return "";
    }

    /**
     * 把pcm编码为8KHZ AMR并写入本地文件
     * @param in pcm音频数据
     * @return 本地文件路径，失败返回空字符串
     */
    private String encodePcmToAmr(byte[] in) {
        MediaFormat outputFormat = new MediaFormat();
        // "audio/3gpp" is the AMR narrowband MIME type. 12200 bit/s selects its highest-rate mode.
        outputFormat.setString(MediaFormat.KEY_MIME, "audio/3gpp");
        //采样率保持跟原来一致
        outputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 8000);
        outputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String codecName = list.findEncoderForFormat(outputFormat);
        // If no AMR encoder is found, encoder stays null. The loop below then throws, and the
        // failure is recorded as "pcm8k to arm8k".
        if (codecName != null) {
            MediaCodec codec = null;
            try {
                codec = MediaCodec.createByCodecName(codecName);
                codec.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                codec.start();
                encoder = codec;
                bufferInfo = new MediaCodec.BufferInfo();
            } catch (Exception e) {
                if (codec != null) {
                    codec.release();
                }
                statusMap.put("errstate","codec init");
                statusMap.put("errmsg",e.getMessage());
                return "";
            }
        }
        int inputLength = in.length;
        int inputPointer = 0;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                // All dequeue calls use a timeout of 0, so the loop polls the codec without
                // blocking until it reports end of stream.
                int inputBufferIndex = inputDone ? -1 : encoder.dequeueInputBuffer(0);
                // If no input buffer is free, the loop retries immediately without advancing
                // inputPointer. Once all input is queued, an end-of-stream buffer follows.
                if (inputBufferIndex >= 0 && inputPointer >= inputLength) {
                    encoder.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputDone = true;
                } else if (inputBufferIndex >= 0) {
                    // A 1000-byte input goes in as 320, 320, 320 and 40 bytes, and the
                    // end-of-stream buffer follows on the next free input buffer. Every buffer is
                    // queued with presentation time 0.
                    int copyLen = Math.min(inputChunk.length, inputLength - inputPointer);
                    System.arraycopy(in, inputPointer, inputChunk, 0, copyLen);
                    inputPointer += copyLen;
                    encoder.getInputBuffer(inputBufferIndex).put(inputChunk, 0, copyLen);
                    encoder.queueInputBuffer(inputBufferIndex, 0, copyLen, 0, 0);
                }
                // Every output buffer that is ready is taken, until end of stream is seen.
                int outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 0);
                // Negative indices, such as the try-again or format-changed codes, end this inner
                // loop, and polling resumes in the outer loop.
                while (outputBufferIndex >= 0) {
                    int outputLen = bufferInfo.size;
                    if (outputLen > 0) {
                        encoder.getOutputBuffer(outputBufferIndex).get(outputChunk, 0, outputLen);
                        out.write(outputChunk, 0, outputLen);
                    }
                    encoder.releaseOutputBuffer(outputBufferIndex, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                        break;
                    }
                    outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 0);
                }
            }
            byte[] amrBtyes = out.toByteArray();
            out.close();
            return writeAmrFile(amrBtyes);
        } catch (Exception e) {
            statusMap.put("errstate","pcm8k to arm8k");
            statusMap.put("errmsg",e.getMessage());
        } finally {
            CameraHelper.closeQuietly(out);
            // Releasing here covers both success and failure, so no codec stays open after the
            // method returns.
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
        }
        return "";
    }

    public String processAmrFile(String filePath,int multiple) {
        FileInputStream fis = null;
        ByteArrayOutputStream outputStream = null;
        try {
            fis = new FileInputStream(filePath);
            // The handle is stored in a field so the finally block can release it even if a later
            // step throws.
            decoderHandle = AmrDecoder.init();
            fis.skip(6);//skip amr header
            amrFrameBuffer = new byte[32];
            outputStream = new ByteArrayOutputStream();
            while (fis.read(amrFrameBuffer) != -1) {
                byte[] packed = amrFrameBuffer.clone();
                // Each frame decodes to 160 samples, which is 320 bytes of PCM per frame.
                short[] buffer = new short[160];
                AmrDecoder.decode(decoderHandle, packed, buffer);
                outputStream.write(CameraHelper.shortsToBytes(buffer));
            }
            byte[] pcmBytes = outputStream.toByteArray();
            fis.close();
            outputStream.close();
            // The multiple comes from fixRecording and lies between 2 and 4.
            String amrFilePath = sonicProcess(pcmBytes,multiple);
            // The decoder is released in the finally block, whether or not an exception is thrown.
            return amrFilePath;
        } catch (Exception e) {
            statusMap.put("errstate","amrtopcm");
            statusMap.put("errmsg",e.getMessage());
        } finally {
            CameraHelper.closeQuietly(fis);
            CameraHelper.closeQuietly(outputStream);
            if (decoderHandle != 0) {
                AmrDecoder.exit(decoderHandle);
                decoderHandle = 0;
            }
        }
        return "";
    }

    public void fixRecording(RecordResult result,String outPutPath){
        String recordingPath = result.getFilePath();
        long fileLength = result.getDuration();
        // Start and end times are divided by 1000, so the difference is in whole seconds and a
        // session under 1 s gives 0, which is skipped. This guard also keeps getVoiceMultiple from
        // dividing by zero.
        long recordingTime = (result.getEndTime() - result.getStartTime()) / 1000;
        if (recordingTime == 0) {
            return;
        }
        int multiple = getVoiceMultiple(fileLength,recordingTime);
        // Only ratios of 2 to 4 are handled. A result of 1 means the file is fine, and 0 means the
        // ratio is not near a whole number.
        if (multiple > 1) {
            // This first event is sent before processing, with whatever status the map holds at
            // that moment.
            OmegaSDKAdapter.trackEvent("tech_record_multi_handle_status", statusMap);
            outputPath = outPutPath;
            String amrFilePath = processAmrFile(result.getFilePath(),multiple);
            if(!"".equals(amrFilePath)){
                statusMap.put("status","1");
                // The new file's duration is divided by 1000 and rounded to whole seconds. For
                // example, 9600 gives 10.
                long newFileLength = Math.round(IoUtils.getDuration(amrFilePath) * 1.0 / 1000);
                if(newFileLength <= 0){
                    statusMap.put("errstate","file length < 0");
                    OmegaSDKAdapter.trackEvent("tech_record_multi_handle_status", statusMap);
                    return;
                }
                // Checks the repaired length against the wall clock. With a recording time of 10 s
                // and a new length of 10 s, the ratio is 1.0 and the repair is accepted; with 12
                // s, the ratio is 1.2, the result is 0 and the original file is kept.
                int newMultiple = getVoiceMultiple(newFileLength,recordingTime);
                if(newMultiple != 1){
                    statusMap.put("errstate","file length error:" + newFileLength + "," + recordingTime);
                    OmegaSDKAdapter.trackEvent("tech_record_multi_handle_status", statusMap);
                    return;
                }
                // The original is deleted only after the new file passes this check.
                File oldFile = new File(recordingPath);
                if(oldFile.exists()){
                    oldFile.delete();
                }
                result.setFilePath(amrFilePath);
                result.setDuration(newFileLength);
                OmegaSDKAdapter.trackEvent("tech_record_multi_handle_status", statusMap);
            }else{
                OmegaSDKAdapter.trackEvent("tech_record_multi_handle_status", statusMap);
            }
        }
    }

    public int getVoiceMultiple(long fileLength,long recordingTime){
        BigDecimal fileLengthData = BigDecimal.valueOf(fileLength);
        BigDecimal recordingTimeData = BigDecimal.valueOf(recordingTime);
        // The ratio is rounded half-up to one decimal before it is checked against each window.
        // For example, 20 / 10 gives 2.0 and returns 2, 19 / 20 rounds 0.95 up to 1.0 and returns
        // 1, and 25 / 10 gives 2.5 and returns 0. A recordingTime of 0 makes the BigDecimal
        // division throw ArithmeticException.
        float multiple = fileLengthData.divide(recordingTimeData,1,RoundingMode.HALF_UP).floatValue();
        if(multiple > 0.9 && multiple < 1.1){
            return 1;
        }else if(multiple > 1.9 && multiple < 2.1){
            return 2;
        }else if(multiple > 2.9 && multiple < 3.1){
            return 3;
        }else if(multiple > 3.9 && multiple < 4.1){
            return 4;
        }else{
            return 0;
        }
    }
}
