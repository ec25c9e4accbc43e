/*
 * Runs a Looper thread that owns a QrDecodeHandler, built from the activity and a hint map
 * assembled in the constructor. run creates the handler on this thread and then releases
 * readyLatch. getHandler waits on that latch, so the thread must be started before getHandler can
 * return.
 */
package qrcode.scan;

import android.os.Handler;
import android.os.Looper;

import com.didiglobal.driver.core.sdk.qr.CaptureExtendActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {

  private final CaptureExtendActivity activity;
  private final Map<DecodeHintType, Object> hints;
  private Handler handler;
  private final CountDownLatch readyLatch;

  public DecodeThread(CaptureExtendActivity activity,
                      Collection<BarcodeFormat> decodeFormats,
                      Map<DecodeHintType, ?> baseHints,
                      String characterSet) {

    this.activity = activity;
    readyLatch = new CountDownLatch(1);

    // A new map, so adding formats and the charset leaves the caller's baseHints untouched.
    hints = new EnumMap<>(DecodeHintType.class);
    if (baseHints != null) {
      hints.putAll(baseHints);
    }

    // Null or empty formats fall back to BarcodeFormats.FORMATS, which holds only QR_CODE.
    if (decodeFormats == null || decodeFormats.isEmpty()) {
      decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
      decodeFormats.addAll(BarcodeFormats.FORMATS);
    }
    hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

    if (characterSet != null) {
      hints.put(DecodeHintType.CHARACTER_SET, characterSet);
    }
  }

  public Handler getHandler() {
    try {
      // An interrupt ends the wait early, and handler may then still be null.
      readyLatch.await();
    } catch (InterruptedException ie) {
    }
    return handler;
  }

  @Override
  public void run() {

    Thread.currentThread().setName("DecodeThread");
    Looper.prepare();
    handler = new QrDecodeHandler(activity, hints);
    readyLatch.countDown();
    Looper.loop();
  }
}
