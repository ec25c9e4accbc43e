/*
 * Decode stage of the dqr task chain. process walks the binary maps in the input's group in order
 * and stops at the first one that decodes. tryDecode writes each attempt's result into the shared
 * input, so if nothing decodes, the input comes back holding whatever result was set last. When
 * swap retry is switched on and the group asks for a swap or full retry, tryDecode also tries
 * reordered data blocks.
 */
package app.qrcode.task;

import app.qrcode.base.BaseDqrTask;
import app.qrcode.base.CameraHelper;
import app.qrcode.binarizer.DataBlock;
import app.qrcode.binarizer.EventParamsFactory;
import app.qrcode.binarizer.LogUtils;
import app.qrcode.config.DecodeSwitch;
import app.qrcode.model.Context2;
import app.qrcode.model.DecodeResult;
import app.qrcode.model.PassPointConverter;

import com.didi.dqr.qrcode.decoder.QrDecoder;
import com.didi.dqr.task.base.DqrTaskType;

import java.util.Iterator;

public class QrDecodeTask extends BaseDqrTask {
    @Override
    public CameraHelper process(CameraHelper dqrTaskInput) throws Exception {
        // One binarizer and one decoder are reused for every map in the group.
        EventParamsFactory binarizer = new EventParamsFactory(dqrTaskInput.getSource().getLuminanceSource());
        QrDecoder qrReader = new QrDecoder();
        if (dqrTaskInput.getBinaryMapGroup() != null) {
            Iterator<Context2> it = dqrTaskInput.getBinaryMapGroup().binaryMaps.iterator();
            while (it.hasNext()) {
                Context2 binaryMap = it.next();
                // A null result from tryDecode leaves the input in place for later iterations and
                // the final return.
                CameraHelper decoded = tryDecode(binaryMap, binarizer, qrReader, dqrTaskInput, dqrTaskInput.getBinaryMapGroup().swapRetry || dqrTaskInput.getBinaryMapGroup().fullRetry);
                if (decoded != null && decoded.isDecoded()) {
                    PassPointConverter passPoint = new PassPointConverter();
                    // Records the map from the group, not the re-binarized or block-swapped map
                    // built inside tryDecode, since tryDecode only reassigns its own parameter.
                    passPoint.setBinaryMap(binaryMap);
                    dqrTaskInput.setPassPoint(passPoint);
                    return dqrTaskInput;
                }
            }
        }
        return dqrTaskInput;
    }

    /**
     * Returns the input with its decode result set, or null when binarizing or decoding throws
     * outside the swap loop. Exceptions inside the swap loop are caught per attempt and never
     * reach the outer catch.
     */
    private CameraHelper tryDecode(Context2 binaryMap, EventParamsFactory binarizer, QrDecoder qrReader, CameraHelper dqrTaskInput, boolean withoutCommonBitMatrix) {
        DecodeResult dqrReaderResult;
        try {
            // Kept before the loop because binaryMap is reassigned to each new binarization, so
            // every swap starts from the original blocks.
            LogUtils binaryImage = binaryMap.binaryImage;
            if (!DecodeSwitch.isSwapRetryEnabled()) {
                dqrReaderResult = qrReader.decode(binarizer.binarize(binaryMap.binaryImage, binaryMap.binarizeParams).getBitMatrix(), dqrTaskInput.getOptions().hints);
            } else if (withoutCommonBitMatrix) {
                dqrReaderResult = null;
                boolean useGlobalBitMatrix = true;
                search:
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        // after the first attempt only real swaps of two different blocks are tried
                        if (i == j && !useGlobalBitMatrix) {
                            continue;
                        }
                        try {
                            if (!useGlobalBitMatrix) {
                                binaryMap = binarizer.binarize(new LogUtils(swapBlocks(binaryImage, i, j), true), binaryMap.binarizeParams);
                            } else {
                                useGlobalBitMatrix = false;
                                binaryMap = binarizer.binarize(binaryMap.binaryImage, binaryMap.binarizeParams);
                            }
                            // If this throws, dqrReaderResult keeps the previous attempt's value,
                            // or null on the first attempt.
                            dqrReaderResult = qrReader.decode(binaryMap.getBitMatrix(), dqrTaskInput.getOptions().hints);
                        } catch (Exception e) {
                            // go on with the next block order
                        }
                        // Only non-empty text ends the search; otherwise the last value held is
                        // what gets stored.
                        if (dqrReaderResult != null && dqrReaderResult.getText() != null && dqrReaderResult.getText().length() > 0) {
                            break search;
                        }
                    }
                }
            } else {
                dqrReaderResult = qrReader.decode(binarizer.binarize(binaryMap.binaryImage, binaryMap.binarizeParams).getBitMatrix(), dqrTaskInput.getOptions().hints);
            }
            dqrTaskInput.setDecodeResult(dqrReaderResult);
            return dqrTaskInput;
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Copies the first three block references into a new array and exchanges positions i and j,
     * leaving the image's own array unchanged. Example: [A, B, C] with i 0 and j 2 gives [C, B,
     * A]. With fewer than three blocks arraycopy throws, and the caller's per-attempt catch
     * absorbs it.
     */
    private DataBlock[] swapBlocks(LogUtils binaryImage, int i, int j) {
        DataBlock[] temp = new DataBlock[3];
        System.arraycopy(binaryImage.getBlocks(), 0, temp, 0, 3);
        DataBlock tmp = temp[i];
        temp[i] = temp[j];
        temp[j] = tmp;
        return temp;
    }

    @Override
    public DqrTaskType getTaskType() {
        return DqrTaskType.TASK_DECODE;
    }
}
