package support;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Base64;

import com.didichuxing.sdk.alphaface.core.liveness.frame.FrameData;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** Encodes the check's frames (NV21) as JPEG pictures in Base64, separated by commas. */
public final class ImageEncoder {

    private static final int QUALITY = 80;

    private ImageEncoder() {
    }

    public static String encode(List<FrameData> frames) {
        StringBuilder sb = new StringBuilder();
        if (frames == null) {
            return "";
        }
        for (FrameData frame : frames) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new YuvImage(frame.data, ImageFormat.NV21, frame.width, frame.height, null)
                    .compressToJpeg(new Rect(0, 0, frame.width, frame.height), QUALITY, out);
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        }
        return sb.toString();
    }
}
