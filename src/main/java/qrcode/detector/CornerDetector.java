/*
 * Finds the four corners of a region of set pixels around a starting point in a binary image. The
 * constructor places a small square around a center point and rejects it if any part lies outside
 * the image. detect pushes each side of that square outward, repeating whole passes until no side
 * moves on set pixels, so the box ends on clear lines just outside the region. Each corner is then
 * found by sweeping diagonal lines that cut across that corner of the box. orderCorners shifts the
 * four hits by one pixel on each axis before they are returned.
 */
package qrcode.detector;

import com.didi.dqr.NotFoundException;
import com.didi.dqr.ResultPoint;

import qrcode.common.BitMatrix;

public final class CornerDetector {

  private final BitMatrix image;
  /**
   * Bounds of the starting square, both ends inclusive; detect copies them into locals, so every
   * call starts again from the same square.
   */
  private final int minX;
  private final int maxX;
  private final int minY;
  private final int maxY;
  private final int imageWidth;
  private final int imageHeight;

  public CornerDetector(BitMatrix image) throws NotFoundException {
    // r of 10 gives a half-side of 5, so on a 100x80 image the square spans x 45..55 and y 35..45.
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  public CornerDetector(BitMatrix image, int r, int centerX, int centerY) throws NotFoundException {
    this.image = image;
    imageHeight = image.getHeight();
    imageWidth = image.getWidth();
    // Integer division drops the odd pixel: r of 11 also gives a half-side of 5.
    int _r = r / 2;
    this.minX = centerX - _r;
    this.maxX = centerX + _r;
    this.minY = centerY - _r;
    this.maxY = centerY + _r;
    // maxX equal to the width, or maxY equal to the height, is already outside the image and
    // throws.
    if (this.minY < 0 || this.minX < 0 || this.maxY >= this.imageHeight || this.maxX >= this.imageWidth) {
      throw NotFoundException.getInstance();
    }
  }

  /**
   * 重排顶点
   * @return 重排后的顶点
   */
  private ResultPoint[] orderCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
    float brX = bottomRight.getX();
    float brY = bottomRight.getY();
    float blX = bottomLeft.getX();
    float blY = bottomLeft.getY();
    float trX = topRight.getX();
    float trY = topRight.getY();
    float tlX = topLeft.getX();
    float tlY = topLeft.getY();
    ResultPoint[] corners;
    // Both branches return top-left, bottom-left, top-right, bottom-right and move each point one
    // pixel per axis. The sign pattern depends only on whether the bottom-right hit's x lies in
    // the left half of the image. In the else branch every point moves one pixel toward the middle
    // of the box.
    if (brX < this.imageWidth / 2.0f) {
      corners = new ResultPoint[]{
              new ResultPoint(tlX - 1, tlY + 1),
              new ResultPoint(blX + 1, blY + 1),
              new ResultPoint(trX - 1, trY - 1),
              new ResultPoint(brX + 1, brY - 1),
      };
    } else {
      corners = new ResultPoint[]{
              new ResultPoint(tlX + 1, tlY + 1),
              new ResultPoint(blX + 1, blY - 1),
              new ResultPoint(trX - 1, trY + 1),
              new ResultPoint(brX - 1, brY - 1),
      };
    }

    return corners;
  }

  /**
   * Returns true at the first set pixel between start and end, both inclusive. With horizontal set
   * it scans row fix across x; otherwise it scans column fix down y.
   */
  private boolean scanLineHasBlack(int start, int end, int fix, boolean horizontal) {
    if (horizontal) {
      for (int i = start; i <= end; i++) {
        if (image.get(i, fix)) {
          return true;
        }
      }
    } else {
      for (int i = start; i <= end; i++) {
        if (image.get(fix, i)) {
          return true;
        }
      }
    }
    return false;
  }

  private ResultPoint findFirstBlackOnLine(float startX, float startY, float endX, float endY) {
    ResultPoint p;
    // Samples the rounded distance's worth of points from the start toward the end, excluding the
    // end itself, and returns the first set one. Example: from (10,20) to (13,17) the distance
    // 4.24 rounds to 4, giving steps of 0.75 and -0.75 and probes (10,20), (11,19), (12,19),
    // (12,18). When the distance rounds to 0 the loop does not run and null is returned.
    int distance = MathUtils2.round(MathUtils2.distance(startX, startY, endX, endY));
    float deltaX = (endX - startX) / distance;
    float deltaY = (endY - startY) / distance;
    for (int i = 0; i < distance; i++) {
      int x = MathUtils2.round(startX + i * deltaX);
      int y = MathUtils2.round(startY + i * deltaY);
      if (image.get(x, y)) {
        p = new ResultPoint(x, y);
        return p;
      }
    }
    return null;
  }

  public ResultPoint[] detect() throws NotFoundException {
    int minX = this.minX;
    int maxX = this.maxX;
    int minY = this.minY;
    int maxY = this.maxY;
    boolean foundBlackPoint = true;
    boolean maxXHasBlack = false;
    boolean maxYHasBlack = false;
    boolean minXHasBlack = false;
    boolean minYHasBlack = false;
    boolean atLeastOneBlackPointFoundOnBorder = false;
    boolean needRetry = true;
    boolean failedToFind = false;
    // Each pass grows right, then down, then left, then up. Each inner loop first steps over clear
    // lines until that side has touched set pixels, then keeps stepping while the edge line still
    // holds set pixels and stops on the first clear line. needRetry records that some side moved
    // over set pixels, since a side that grows lengthens the lines the other sides must scan.
    while (needRetry) {
      foundBlackPoint = true;
      needRetry = false;
      while ((foundBlackPoint || !maxXHasBlack) && maxX < this.imageWidth) {
        foundBlackPoint = scanLineHasBlack(minY, maxY, maxX, false);
        if (foundBlackPoint) {
          maxX++;
          maxXHasBlack = true;
          needRetry = true;
        } else if (!maxXHasBlack) {
          maxX++;
        }
      }
      // Reaching the image border on any side makes the whole search fail.
      if (maxX >= this.imageWidth) {
        failedToFind = true;
        break;
      }

      foundBlackPoint = true;
      while ((foundBlackPoint || !maxYHasBlack) && maxY < this.imageHeight) {
        foundBlackPoint = scanLineHasBlack(minX, maxX, maxY, true);
        if (foundBlackPoint) {
          maxY++;
          maxYHasBlack = true;
          needRetry = true;
        } else if (!maxYHasBlack) {
          maxY++;
        }
      }
      if (maxY >= this.imageHeight) {
        failedToFind = true;
        break;
      }

      foundBlackPoint = true;
      while ((foundBlackPoint || !minXHasBlack) && minX >= 0) {
        foundBlackPoint = scanLineHasBlack(minY, maxY, minX, false);
        if (foundBlackPoint) {
          minX--;
          minXHasBlack = true;
          needRetry = true;
        } else if (!minXHasBlack) {
          minX--;
        }
      }
      if (minX < 0) {
        failedToFind = true;
        break;
      }

      foundBlackPoint = true;
      while ((foundBlackPoint || !minYHasBlack) && minY >= 0) {
        foundBlackPoint = scanLineHasBlack(minX, maxX, minY, true);
        if (foundBlackPoint) {
          minY--;
          minYHasBlack = true;
          needRetry = true;
        } else if (!minYHasBlack) {
          minY--;
        }
      }
      if (minY < 0) {
        failedToFind = true;
        break;
      }

      // A pass that moved on set pixels marks success; the next pass, which moves nothing, ends
      // the loop.
      if (needRetry) {
        atLeastOneBlackPointFoundOnBorder = true;
      }
    }

    if (!failedToFind && atLeastOneBlackPointFoundOnBorder) {

      // The width alone limits all four corner sweeps.
      int size = maxX - minX;

      ResultPoint topRight = null;
      ResultPoint bottomLeft = null;
      ResultPoint topLeft = null;
      ResultPoint bottomRight = null;

      int i = 1;
      // At step i the line cuts the bottom-left corner from (minX, maxY-i) to (minX+i, maxY), so
      // the first hit is the set pixel nearest that corner along ever longer diagonals. It throws
      // if nothing is found before i reaches size.
      while (bottomLeft == null && i < size) {
        bottomLeft = findFirstBlackOnLine(minX, maxY - i, minX + i, maxY);
        i++;
      }
      if (bottomLeft == null) {
        throw NotFoundException.getInstance();
      }

      i = 1;
      while (topLeft == null && i < size) {
        topLeft = findFirstBlackOnLine(minX, minY + i, minX + i, minY);
        i++;
      }
      if (topLeft == null) {
        throw NotFoundException.getInstance();
      }

      i = 1;
      while (topRight == null && i < size) {
        // The right-hand sweeps start on maxX and run toward smaller x.
        topRight = findFirstBlackOnLine(maxX, minY + i, maxX - i, minY);
        i++;
      }
      if (topRight == null) {
        throw NotFoundException.getInstance();
      }

      i = 1;
      while (bottomRight == null && i < size) {
        bottomRight = findFirstBlackOnLine(maxX, maxY - i, maxX - i, maxY);
        i++;
      }
      if (bottomRight == null) {
        throw NotFoundException.getInstance();
      }

      return orderCorners(bottomRight, bottomLeft, topRight, topLeft);
    } else {
      throw NotFoundException.getInstance();
    }
  }
}
