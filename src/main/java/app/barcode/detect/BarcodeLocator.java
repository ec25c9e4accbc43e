/*
 * Finds a band of tall, narrow dark strokes in an I420 frame. detect wraps the bytes in an OpenCV
 * Mat. locateBarcode then converts it to gray, binarizes, dilates, and fits a rotated rectangle to
 * each outer contour; isBarcodeShape keeps only the bar-shaped ones. buildResult drops rectangles
 * far from their mean center line and judges the count that remains. cropNv21 separately cuts an
 * aligned sub-rectangle out of an NV21 buffer.
 */
package app.barcode.detect;

import android.graphics.Rect;

import com.didi.dqr.IoUtils;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.RotatedRect;
import org.opencv.imgproc.Imgproc;

public class BarcodeLocator {

    static {
        // Runs once, when the class is first loaded.
        IoUtils.init();
    }

    /**
     * All three Mat variables alias srcMat, so each OpenCV step writes into the same native
     * buffer. srcMat is released before returning, so the caller must not use it afterwards.
     */
    private static LocatorResult locateBarcode(Mat srcMat, int bitmapWidth, int bitmapHeight) {
        Mat rgbMat = srcMat;
        Mat grayMat = rgbMat;
        Mat dilateMat = grayMat;
        List<MatOfPoint> contourList = new ArrayList<>();

        // The Mat holds height*3/2 rows in I420 layout; converting to gray keeps only the
        // luminance, leaving height rows.
        Imgproc.cvtColor(rgbMat, rgbMat, Imgproc.COLOR_YUV2GRAY_I420);
        // Mean-based threshold over 11x11 neighbourhoods with offset 1, inverted, so pixels at or
        // below their local mean minus 1 become 255 and dark strokes turn into white blobs for the
        // contour search.
        Imgproc.adaptiveThreshold(rgbMat, grayMat, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C,
                Imgproc.THRESH_BINARY_INV, 11, 1);
        // An empty kernel makes dilate use OpenCV's default 3x3 rectangle, which thickens each
        // blob by one pixel on every side.
        Mat kernel = new Mat();
        Imgproc.dilate(grayMat, dilateMat, kernel);
        kernel.release();

        // RETR_EXTERNAL keeps only outer contours, so holes inside a blob add no extra rectangles.
        Imgproc.findContours(dilateMat, contourList, dilateMat, Imgproc.RETR_EXTERNAL,
                Imgproc.CHAIN_APPROX_NONE);

        // Sums center y over accepted rectangles only; buildResult and removeOutliers divide it by
        // the list size to get the mean line.
        double centerYSum = 0;
        List<RotatedRect> validRectList = new ArrayList<>();
        for (int i = 0; i < contourList.size(); i++) {
            MatOfPoint2f points = new MatOfPoint2f(contourList.get(i).toArray());
            RotatedRect rotatedRect = Imgproc.minAreaRect(points);
            // Each contour and its float copy hold native memory, so both are released as soon as
            // the rectangle is fitted.
            points.release();
            contourList.get(i).release();
            if (BarcodeLocator.isBarcodeShape(rotatedRect)) {
                validRectList.add(rotatedRect);
                centerYSum += rotatedRect.center.y;
            }
        }
        srcMat.release();
        return buildResult(validRectList, centerYSum, bitmapWidth, bitmapHeight);

    }

    /**
     * Returns null when pixelData is null or no contour passes the shape test; otherwise returns a
     * result whose fields come from buildResult.
     */
    public static LocatorResult detect(byte[] pixelData, int width, int height) {
        Mat srcReferMat = BarcodeLocator.toMat(pixelData, width, height);
        LocatorResult result = null;
        if (srcReferMat != null) {
            result = BarcodeLocator.locateBarcode(srcReferMat, width, height);
        }
        return result;
    }


    /**
     * A zero sum is treated like an empty list and yields null. removeOutliers shrinks
     * validRectList in place, so validCount is taken after removal. Example: 30 rectangles around
     * a middle line of 150 with bitmapHeight 480 give cropRect (0, 50, bitmapWidth, 250) and valid
     * true.
     */
    private static LocatorResult buildResult(List<RotatedRect> validRectList, double centerYSum,
            int bitmapWidth, int bitmapHeight) {
        LocatorResult res = null;

        if (centerYSum != 0 && !validRectList.isEmpty()) {
            res = new LocatorResult();
            int middleLine = removeOutliers(validRectList, centerYSum);
            int validCount = validRectList.size();

            // Exactly 10 rectangles gives valid true but no cropRect. The band reaches 100 px
            // either side of the middle line, clamped to 0 above and bitmapHeight below, across
            // the full width.
            if (validCount > 10 && middleLine > 0) {
                int newTop = Math.max(0, middleLine - 100);
                int newBottom = Math.max(0, middleLine + 100);
                res.cropRect = new Rect(0, newTop, bitmapWidth, Math.min(bitmapHeight, newBottom));
            }

            // valid holds only for 10 to 70 rectangles inclusive.
            if (validCount > 70 || validCount < 10) {
                res.valid = false;
            } else {
                res.valid = true;
            }
        }
        return res;
    }


    /**
     * cropRect stays null unless more than 10 rectangles remained around a positive middle line.
     */
    public static class LocatorResult {

        public boolean valid;

        public Rect cropRect;

    }


    /**
     * 在这里裁剪的Rect是YUV数据逻辑上的Rect。
     *
     * nv21裁剪，因为一个YUV分多个单元存储的，故需要按照特定规则处理
     */
    public static byte[] cropNv21(byte[] src, int srcWidth, int srcHeight, int revisedX,
            int revisedY, int revisedCropWidth, int revisedCropHeight) {
        // The check runs before alignment. Aligning only moves the origin up-left and shrinks the
        // size, so the aligned crop stays inside the source too.
        if ((revisedX > srcWidth) || (revisedY > srcHeight)
                || ((revisedX + revisedCropWidth) > srcWidth)
                || ((revisedY + revisedCropHeight) > srcHeight)) {
            return null;
        }

        // 每四个像素块分一组
        revisedX = (revisedX / 4) * 4;
        // Example: x 10, y 6, width 30, height 22 become 8, 4, 28 and 20. Every offset and size
        // stays even, which the 2x2 chroma sampling requires.
        revisedY = (revisedY / 4) * 4;
        revisedCropWidth = (revisedCropWidth / 4) * 4;
        revisedCropHeight = (revisedCropHeight / 4) * 4;
        int cropSize = revisedCropWidth * revisedCropHeight;
        // The output is the Y plane of width*height bytes plus interleaved chroma at half height,
        // so it needs width*height*3/2 bytes.
        byte[] dst = new byte[(cropSize * 3) / 2];
        // u places the crop's first chroma row, row revisedY/2, exactly at cropSize, where dst's
        // chroma area starts. Example: revisedY 8, width 100, height 40 give cropSize 4000 and u
        // 3600, so row 4 writes at 400 + 3600 = 4000.
        int u = cropSize - ((revisedY / 2) * revisedCropWidth);
        // Source chroma starts after the srcWidth*srcHeight Y bytes; adding the even revisedX
        // keeps each read aligned to a chroma pair.
        int v = (srcWidth * srcHeight + revisedX);
        int dstWriteHeadPointer;
        int srcY;
        for (dstWriteHeadPointer = 0, srcY = revisedY;
                srcY < revisedY + revisedCropHeight; ++srcY,
                dstWriteHeadPointer += revisedCropWidth) {
            System.arraycopy(src, srcY * srcWidth + revisedX, dst, dstWriteHeadPointer,
                    revisedCropWidth);
            if (srcY % 2 == 0) {
                // 每两行Y对应一行UV
                int uvRow = srcY >> 1;
                // revisedCropWidth chroma bytes span the same columns, because each pair serves
                // two Y pixels across. With an even revisedY, this gives revisedCropHeight/2
                // chroma rows.
                System.arraycopy(src, uvRow * srcWidth + v, dst, uvRow * revisedCropWidth + u,
                        revisedCropWidth);
            }
        }
        return dst;
    }


    private static Mat toMat(byte[] yuv, int width, int height) {
        if (yuv == null) {
            return null;
        }
        // 奇数宽高补齐为偶数
        if (width % 2 != 0) {
            width++;
        }
        if (height % 2 != 0) {
            height++;
        }

        // Example: a 641x481 frame becomes 642 wide with 482 + 241 = 723 rows.
        Mat yuvMat = new Mat(height + (height / 2), width, CvType.CV_8UC1);

        yuvMat.put(0, 0, yuv);
        return yuvMat;
    }

    /**
     * 排除离中位线比较远的色块
     */
    private static int removeOutliers(List<RotatedRect> validRectList, double centerYSum) {
        // Repeatedly drops the one rectangle farthest from the current mean y, while that distance
        // exceeds 15, and updates the sum after each drop. Returns the final mean truncated to
        // int, or -1 for an empty list. Example: centers 100, 102, 98, 160 give mean 115; 160
        // drifts 45 and is dropped, the new mean is 100, all drifts are at most 2, and 100 is
        // returned.
        int size = validRectList.size();
        double middleLine;
        while (true) {
            middleLine = centerYSum / (size);
            if (validRectList.isEmpty()) {
                return -1;
            }
            double maxDrif = 0;
            RotatedRect targetRect = null;
            for (RotatedRect rotatedRect : validRectList) {
                double drift = Math.abs(rotatedRect.center.y - middleLine);
                // A drift of exactly 15 keeps the rectangle.
                if (drift > 15) {
                    if (drift > maxDrif) {
                        maxDrif = drift;
                        targetRect = rotatedRect;
                    }
                }
            }

            if (targetRect == null) {
                break;
            } else {
                validRectList.remove(targetRect);
                centerYSum = centerYSum - targetRect.center.y;
                size = validRectList.size();
            }
        }

        return (int) middleLine;
    }


    /**
     * Accepts a rectangle with nonzero size and center y, height at least 50, and width/height
     * between 0.04 and 0.26 inclusive. Example: 10x100 gives 0.1 and passes; 30x100 gives 0.3 and
     * 2x100 gives 0.02, and both fail.
     */
    private static boolean isBarcodeShape(RotatedRect rotatedRect) {
        if (rotatedRect != null && rotatedRect.size != null && rotatedRect.center != null
                && rotatedRect.size.width != 0 && rotatedRect.size.height != 0
                && rotatedRect.center.y != 0) {
            if (rotatedRect.size.height < 50) {
                return false;
            }
            double ratio = rotatedRect.size.width / rotatedRect.size.height;
            return !(ratio > 0.26) && !(ratio < 0.04);
        } else {
            return false;
        }
    }

}
