/*
 * Decodes QR codes on the decode thread and reports back to the activity's handler. A decode
 * message carries a camera frame that becomes a luminance source. With four or more CPUs, three
 * DecodeTask jobs run on a three-thread pool, each with its own binarizer and reader. Otherwise
 * decodeSource tries a hybrid binarizer and then a block-threshold binarizer in turn on the shared
 * reader. A local-picture message loads the image through Glide and decodes it with the shared
 * reader. Outcomes return as decode_succeeded, decode_failed, decode_failed_local_picture or
 * zoom_in_callback messages, and quit stops the pool and the Looper.
 */
package qrcode.scan;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;
import com.didiglobal.driver.core.sdk.qr.CaptureExtendActivity;
import com.didiglobal.driver.core.sdk.qr.camera3.preview.Preview;
import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.detector.Detector;

import app.core.log.DriverLogger;
import image.scaling.ScaledBinarizer;
import image.binarizer.BlockThresholdBinarizer;
import image.binarizer.RowSmoothingBinarizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QrDecodeHandler extends Handler {

    private static final String TAG = QrDecodeHandler.class.getSimpleName();
    /**
     * Read once at class load; four or more selects the parallel path in handleMessage.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private final CaptureExtendActivity activity;
    /**
     * Used by decodeSource, decodeBinarizer and decodeWithReader on this handler's thread; pool
     * threads use each DecodeTask's own reader instead.
     */
    private final MultiFormatReader reader;
    private final ThreadPoolExecutor executor;
    private final AtomicBoolean busy;

    /**
     * Cleared by quit, after which handleMessage ignores every message.
     */
    private boolean running;
    private final Map<DecodeHintType, ?> hints;
    /**
     * Volatile because it is written on this thread and read or reset by DecodeTask on pool
     * threads; it feeds the 30-frame gate in checkScanQuality.
     */
    private volatile int frameHits;
    private final Preview preview;

    QrDecodeHandler(CaptureExtendActivity activity, Map<DecodeHintType, ?> hints) {
        this.activity = activity;
        this.hints = hints;
        this.preview = activity.getPreview();
        this.running = true;
        this.reader = new MultiFormatReader();
        this.reader.setHints(hints);

        // Three fixed threads and an unbounded queue, so while the pool runs, tasks queue up
        // rather than being rejected; after shutdown the discard policy drops new ones.
        executor = new ThreadPoolExecutor(
                3,
                3,
                0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        busy = new AtomicBoolean(false);
    }

    /**
     * 单线程处理：先用 HybridBinarizer 解码，失败后再用 BlockThresholdBinarizer。
     */
    private void decodeSource(LuminanceSource source) {
        // Fetched on each call; if the activity has no handler, the outcome is dropped.
        Handler decodeHandler = activity.getHandler();

        if (source == null) {
            if (decodeHandler != null) {
                Message.obtain(decodeHandler, R.id.decode_failed).sendToTarget();
            }
            return;
        }

        // 策略1：HybridBinarizer
        Result result = decodeBinarizer(new HybridBinarizer(source));

        // 策略2：BlockThresholdBinarizer（兜底）
        if (result == null) {
            // Tried only when the hybrid binarizer found nothing.
            BlockThresholdBinarizer blockBinarizer = new BlockThresholdBinarizer(source);
            result = decodeBinarizer(blockBinarizer);
        }

        if (result == null) {
            if (decodeHandler != null) {
                Message.obtain(decodeHandler, R.id.decode_failed).sendToTarget();
            }
        } else {
            if (decodeHandler != null) {
                // A delivered result restarts the frame count.
                frameHits = 0;
                Message.obtain(decodeHandler, R.id.decode_succeeded, result).sendToTarget();
            }
        }
    }

    /**
     * 使用 MultiFormatReader 解码（用于本地图片扫描）
     * <p>
     * 前面的 decodeSource 是为了相机预览帧实时扫描设计的
     */
    private void decodeWithReader(LuminanceSource source) {
        Handler decodeHandler = activity.getHandler();

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result rawResult = null;
        try {
            // Any exception counts as no result, and reset in finally clears the reader before its
            // next use.
            rawResult = reader.decodeWithState(bitmap);
        } catch (Exception re) {
            // nothing
        } finally {
            try {
                reader.reset();
            } catch (Exception e) {
                // nothing
            }
        }

        if (rawResult == null) {
            if (decodeHandler != null) {
                // Picture failures use their own message id, distinct from the decode_failed sent
                // for frames.
                Message.obtain(decodeHandler, R.id.decode_failed_local_picture).sendToTarget();
            }
        } else if (decodeHandler != null) {
            Message.obtain(decodeHandler, R.id.decode_succeeded, rawResult).sendToTarget();
        }
    }

    /**
     * 多线程处理：三种 binarizer 分别提交到线程池并行解码。
     */
    private void decodeMultiThreaded(LuminanceSource source) {
        Handler decodeHandler = activity.getHandler();

        if (source == null) {
            if (decodeHandler != null) {
                Message.obtain(decodeHandler, R.id.decode_failed).sendToTarget();
            }
            return;
        }

        // Counts this frame toward the 30-frame threshold in checkScanQuality; on this path only a
        // zoom request resets the count.
        frameHits++;

        int estimatedSize = 5;
        List<Future<Result>> futures = new ArrayList<>(estimatedSize);

        // Each task reports on its own, so one frame gives three messages in any mix of
        // decode_succeeded and decode_failed; the pool's three threads can run all three at once.
        futures.add(executor.submit(new DecodeTask(new HybridBinarizer(source))));

        futures.add(executor.submit(new DecodeTask(new RowSmoothingBinarizer(source))));

        futures.add(executor.submit(new DecodeTask(new BlockThresholdBinarizer(source))));


    }

    /**
     * 用单个 Binarizer 解码，返回 Result 或 null
     */
    @Nullable
    private Result decodeBinarizer(Binarizer binarizer) {
        BinaryBitmap bitmap = new BinaryBitmap(binarizer);
        Result result = null;
        try {
            // Only ReaderException is swallowed; reset in finally keeps state from one binarizer's
            // attempt out of the next.
            result = reader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // nothing
        } finally {
            reader.reset();
        }
        return result;
    }

    /**
     * 检查扫码质量：发现低于 0.4 时发送 zoom_in_callback
     */
    private int checkScanQuality(Handler decodeHandler, BinaryBitmap bitmap) {
        // Detection is skipped, returning 0, until 30 frames have been counted.
        if (frameHits < 30) {
            return 0;
        }
        int pointCount = 0;
        try {
            Detector detector = new Detector(bitmap.getBlackMatrix());
            DetectorResult detectorResult = detector.detect(hints);

            ResultPoint[] resultPoints = detectorResult.getPoints();
            Rect fullRect = preview.getFullRect();
            Rect frameRect = preview.getFrameRect();

            float rateWidth = 1;
            float rateHeight = 1;
            if (fullRect != null && frameRect != null) {
                // Scale from frame size to full preview size; e.g. a full width of 1080 over a
                // frame width of 540 gives rateWidth 2.
                rateWidth = (float) fullRect.width() / frameRect.width();
                rateHeight = (float) fullRect.height() / frameRect.height();

                if (resultPoints != null && resultPoints.length > 3) {
                    double c = Math.sqrt(Math.pow(fullRect.width(), 2) + Math.pow(fullRect.height(), 2));
                    // Points 0 and 2, scaled into full-preview coordinates, span targetRect; its
                    // width or height may come out negative, and squaring in c2 ignores the sign.
                    Rect targetRect = new Rect((int) (resultPoints[0].getX() * rateWidth),
                            (int) (resultPoints[0].getY() * rateHeight),
                            (int) (resultPoints[2].getX() * rateWidth),
                            (int) (resultPoints[2].getY() * rateHeight));

                    double c2 = Math.sqrt(Math.pow(targetRect.width(), 2) + Math.pow(targetRect.height(), 2));
                    // bili is the target diagonal over the full diagonal; e.g. a 300x400 target
                    // (diagonal 500) in a 1080x1440 preview (diagonal 1800) gives about 0.28,
                    // below 0.4, so zoom_in_callback is sent and frameHits restarts.
                    double bili = c2 / c;
                    DriverLogger.getInstance().debugMessage("bili:" + bili + ",c:" + c + ",c2:" + c2);

                    if (bili < 0.4f) {
                        frameHits = 0;
                        Message.obtain(decodeHandler, R.id.zoom_in_callback).sendToTarget();
                    }
                }
                if (resultPoints != null) {
                    // pointCount stays 0 when either rect is missing or when detection throws.
                    pointCount = resultPoints.length;
                }
            }
        } catch (Exception e) {

        }
        return pointCount;
    }

    /**
     * 解码成功时，将结果点坐标除以降采样倍数，映射回原始帧坐标空间
     */
    private static void applyResultPointScale(Result result, ScaledBinarizer scaledBinarizer) {
        ResultPoint[] points = result.getResultPoints();
        if (points != null) {
            int scale = scaledBinarizer.getScale();
            for (int i = 0; i < points.length; i++) {
                ResultPoint p = points[i];
                // Each coordinate is divided by the scale; e.g. scale 2 turns (200, 100) into
                // (100, 50).
                points[i] = new ResultPoint(p.getX() / scale, p.getY() / scale);
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        // After quit, or with no activity, every message is ignored.
        if (!running || activity == null) {
            return;
        }
        if (message.what == R.id.decode) {
            byte[] data = (byte[]) message.obj;
            LuminanceSource source = null;
            // Null frame data leaves source null, which both decode paths report as decode_failed.
            if (data != null) {
                source = activity.getPreview().buildLuminanceSource(data);
            }
            if (CPU_COUNT >= 4) {
                decodeMultiThreaded(source);
            } else {
                decodeSource(source);
            }
        } else if (message.what == R.id.decode_local_picture) {
            Uri imageUri = (Uri) message.obj;
            FutureTarget<Bitmap> target = null;
            try {
                // 高清大图（800x800）使用 MultiFormatReader
                RequestBuilder<Bitmap> builder = Glide.with(activity)
                        .asBitmap()
                        .load(imageUri)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .fitCenter();
                // fitCenter within 800x800 keeps the bitmap at most 800 by 800, so the pixel array
                // holds at most 640,000 ints.
                target = builder.submit(800, 800);
                // Blocks this thread until Glide delivers the bitmap, so no frame is decoded in
                // the meantime.
                Bitmap bitmap = target.get();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                decodeWithReader(source);
            } catch (Exception e) {
                // Covers errors from loading and copying pixels; decode errors are handled inside
                // decodeWithReader.
                Message.obtain(activity.getHandler(), R.id.decode_failed_local_picture).sendToTarget();
            } finally {
                if (target != null) {
                    // Releases the Glide request on both success and failure.
                    Glide.with(activity).clear(target);
                }
            }
        } else if (message.what == R.id.quit) {
            // running is cleared first so messages queued behind quit are ignored; shutdown still
            // lets already-submitted tasks finish.
            running = false;
            executor.shutdown();
            Looper.myLooper().quit();
        }
    }

    /**
     * Decodes with one binarizer on a pool thread, using its own reader, and reports straight to
     * the activity handler captured when the task is built.
     */
    private final class DecodeTask implements Callable<Result> {
        private final Binarizer binarizer;
        private Handler handler;
        private final MultiFormatReader reader = new MultiFormatReader();

        private DecodeTask(Binarizer binarizer) {
            this.binarizer = binarizer;
            reader.setHints(hints);
            handler = activity.getHandler();
        }

        @Override
        public Result call() throws Exception {
            busy.set(true);
            try {
                BinaryBitmap bitmap = new BinaryBitmap(binarizer);
                Result result = null;
                try {
                    // Runs the zoom check before decoding, once per task and so up to three times
                    // per frame.
                    checkScanQuality(handler, bitmap);
                    result = reader.decodeWithState(bitmap);
                } catch (Exception e) {
                    // nothing
                } finally {
                    reader.reset();
                }

                if (result == null) {
                    // When the upright attempt fails and the binarizer supports rotation, one more
                    // attempt runs on the bitmap rotated counterclockwise.
                    if (bitmap.isRotateSupported()) {
                        BinaryBitmap rotateOnceBitmap = bitmap.rotateCounterClockwise();
                        try {
                            result = reader.decodeWithState(rotateOnceBitmap);
                        } catch (Exception e) {
                            // nothing
                        } finally {
                            reader.reset();
                        }
                    }
                }

                // 如果是 ScaledBinarizer 解码成功，将坐标映射回原始空间
                if (binarizer instanceof ScaledBinarizer && result != null) {
                    // Only successful results from a ScaledBinarizer are mapped back.
                    applyResultPointScale(result, (ScaledBinarizer) binarizer);
                }

                if (result == null) {
                    if (handler != null) {
                        Message.obtain(handler, R.id.decode_failed).sendToTarget();
                    }
                } else {
                    if (handler != null) {
                        Message.obtain(handler, R.id.decode_succeeded, result).sendToTarget();
                    }
                }
                return result;
            } finally {
                busy.set(false);
            }
        }
    }
}
