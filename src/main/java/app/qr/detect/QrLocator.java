/*
 * Searches a binary matrix for vertical bands whose rows match fixed run-length ratio patterns,
 * and returns each find as an eight-slot array of band corner points. detect runs
 * locateFinderPatterns on the image's matrix and, if nothing is found, runs it again on a copy
 * turned by 180 degrees. locateFinderPatterns calls findAllPatterns repeatedly and moves its start
 * point after each hit. findAllPatterns runs findPatternPoints once per ratio pattern and scatters
 * the two four-point results into one array. findPatternPoints grows a band row by row through
 * findCenterRun, which scores candidate runs with computeRatioDeviation.
 */
package app.qr.detect;

import com.didi.dqr.BinaryBitmap;
import com.didi.dqr.DecodeHintType;
import com.didi.dqr.NotFoundException;
import com.didi.dqr.PassPointConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import matrix.BitMatrix;

public final class QrLocator {
    /**
     * Slots in the eight-slot result for the first band's top-left, top-right, bottom-left and
     * bottom-right points, so slot 4 holds the first band's top-right end.
     */
    private static final int[] firstSlots = {0, 4, 1, 5};
    /**
     * Same mapping for the second band: its top-left goes to slot 6, its top-right to slot 2 and
     * its bottom-right to slot 3.
     */
    private static final int[] secondSlots = {6, 2, 7, 3};
    /**
     * Relative run widths a row must show for the first band, alternating between set and unset
     * pixels and starting with set; they sum to 17 units.
     */
    private static final int[] firstRatios = {8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * Ratios for the second band: nine runs summing to 18 units.
     */
    private static final int[] secondRatios = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    // Copies points[i] into target[slots[i]].
    private static void scatterPoints(PassPointConverter[] target, PassPointConverter[] points, int[] slots) {
        for (int i = 0; i < slots.length; i++) {
            target[slots[i]] = points[i];
        }
    }

    /**
     * The returned points are coordinates in the matrix held by the result, which is the rotated
     * copy whenever the fallback ran.
     */
    public static DetectionResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException {
        BitMatrix matrix = image.getMatrix();
        List<PassPointConverter[]> patterns = locateFinderPatterns(multiple, matrix);
        if (patterns.isEmpty()) {
            // The second search runs on a clone turned by 180 degrees; if it also finds nothing,
            // the result carries that clone and an empty list.
            matrix = matrix.clone();
            matrix.rotate180();
            patterns = locateFinderPatterns(multiple, matrix);
        }
        return new DetectionResult(matrix, patterns);
    }

    /**
     * Without multiple, at most one array is returned. With multiple, each hit moves the next
     * search to that hit's top-right point, so more bands are sought to the right on the same
     * rows; a miss drops the search below everything found and restarts at column 0. A miss on the
     * first call, or right after another miss, ends the loop.
     */
    private static List<PassPointConverter[]> locateFinderPatterns(boolean multiple, BitMatrix matrix) {
        int row = 0;
        int column = 0;
        boolean foundInRow = false;
        List<PassPointConverter[]> found = new ArrayList<>();
        while (row < matrix.getHeight()) {
            PassPointConverter[] vertices = findAllPatterns(matrix, row, column);
            // Slot 0 is set only by the first band and slot 3 only by the second, and each band
            // fills all four of its points or none, so this is true when either band was found.
            if (vertices[0] != null || vertices[3] != null) {
                found.add(vertices);
                if (!multiple) {
                    break;
                }
                // When slot 2 is null the hit came from the first band alone, so slot 4 is set and
                // the fallback can read it.
                if (vertices[2] != null) {
                    column = (int) vertices[2].getX();
                    row = (int) vertices[2].getY();
                } else {
                    column = (int) vertices[4].getX();
                    row = (int) vertices[4].getY();
                }
                foundInRow = true;
            } else {
                if (!foundInRow) {
                    break;
                }
                // continue below the lowest point found so far
                for (PassPointConverter[] previous : found) {
                    if (previous[1] != null) {
                        row = (int) Math.max((float) row, previous[1].getY());
                    }
                    if (previous[3] != null) {
                        row = Math.max(row, (int) previous[3].getY());
                    }
                }
                // Example: if the lowest bottom point is at y=120, the next search starts at row
                // 125.
                row = row + 5;
                foundInRow = false;
                column = 0;
            }
        }
        return found;
    }

    // Returns {start, end} of a run in the row matching the pattern, or null.
    private static int[] findCenterRun(BitMatrix matrix, int column, int row, int width, int[] pattern, int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        int drift = 0;
        // Backs up at most three columns while on set pixels, so a start inside the first set run
        // still counts more of that run.
        while (matrix.get(column, row) && column > 0) {
            if (drift++ >= 3) {
                break;
            }
            column--;
        }
        int patternLength = pattern.length;
        int patternStart = column;
        int counterPosition = 0;
        boolean isWhite = false;
        // counters[i] is the length of the i-th alternating run, the first counting set pixels,
        // and counterPosition is the run being extended.
        while (column < width) {
            if (matrix.get(column, row) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                // Every run is filled and a colour change has arrived, so the window is tested and
                // slid along if it fails.
                if (counterPosition == patternLength - 1) {
                    if (computeRatioDeviation(counters, pattern) < 0.42f) {
                        // The end is the column of the first pixel after the matching runs.
                        return new int[]{patternStart, column};
                    }
                    // Two runs are dropped rather than one so the window still starts on a set
                    // run. With 8 runs, counters 2..7 move to 0..5, slot 6 restarts at 1 for the
                    // new run and slot 7 is cleared.
                    patternStart += counters[0] + counters[1];
                    int last = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, last);
                    counters[last] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            column++;
        }
        // A window still open at the end of the row is tested too, and its end is the last column,
        // width - 1.
        if (counterPosition == patternLength - 1 && computeRatioDeviation(counters, pattern) < 0.42f) {
            return new int[]{patternStart, column - 1};
        }
        return null;
    }

    // Finds the top and bottom ends of a pattern column; all null if it is too short.
    private static PassPointConverter[] findPatternPoints(BitMatrix matrix, int height, int width, int startRow, int startColumn, int[] pattern) {
        PassPointConverter[] points = new PassPointConverter[4];
        int[] counters = new int[pattern.length];
        boolean found = false;
        // Probes every fifth row from startRow, always starting at startColumn, until a row
        // matches.
        while (startRow < height) {
            int[] location = findCenterRun(matrix, startColumn, startRow, width, pattern, counters);
            if (location != null) {
                // Walks upward one row at a time to the topmost row that still matches, so points
                // 0 and 1 are the run's ends on the band's top row.
                while (startRow > 0) {
                    startRow--;
                    int[] previous = findCenterRun(matrix, startColumn, startRow, width, pattern, counters);
                    if (previous == null) {
                        startRow++;
                        break;
                    }
                    location = previous;
                }
                points[0] = new PassPointConverter((float) location[0], (float) startRow);
                points[1] = new PassPointConverter((float) location[1], (float) startRow);
                found = true;
                break;
            }
            startRow += 5;
        }
        int stopRow = startRow + 1;
        if (found) {
            int[] previousRow = new int[]{(int) points[0].getX(), (int) points[1].getX()};
            int skipped = 0;
            // Follows the band downward from the row below the top, restarting each search at the
            // last accepted left end. A row is accepted only if both of its ends moved by fewer
            // than 5 pixels.
            for (; stopRow < height; stopRow++) {
                int[] location = findCenterRun(matrix, previousRow[0], stopRow, width, pattern, counters);
                if (location != null && Math.abs(previousRow[0] - location[0]) < 5 && Math.abs(previousRow[1] - location[1]) < 5) {
                    previousRow = location;
                    skipped = 0;
                } else if (skipped > 25) {
                    break;
                } else {
                    skipped++;
                }
            }
            // Rewinds to the last accepted row. Example: a last match at row 100 and misses at
            // rows 101 to 126 break at 127 with skipped at 26, and 127 - 27 = 100.
            stopRow -= skipped + 1;
            points[2] = new PassPointConverter((float) previousRow[0], (float) stopRow);
            points[3] = new PassPointConverter((float) previousRow[1], (float) stopRow);
        }
        // Bands under 10 rows tall are discarded. When nothing matched, stopRow is startRow + 1,
        // so this check also applies and the points stay null.
        if (stopRow - startRow < 10) {
            Arrays.fill(points, null);
        }
        return points;
    }

    private static PassPointConverter[] findAllPatterns(BitMatrix matrix, int row, int column) {
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        PassPointConverter[] result = new PassPointConverter[8];
        scatterPoints(result, findPatternPoints(matrix, height, width, row, column, firstRatios), firstSlots);
        // The second band is searched from the first band's top-right point, to its right and
        // starting on its top row. With no first band, both searches start at the given row and
        // column.
        if (result[4] != null) {
            column = (int) result[4].getX();
            row = (int) result[4].getY();
        }
        scatterPoints(result, findPatternPoints(matrix, height, width, row, column, secondRatios), secondSlots);
        return result;
    }

    // Average deviation of the counters from the scaled pattern; infinity if too far off.
    private static float computeRatioDeviation(int[] counters, int[] pattern) {
        int length = counters.length;
        int total = 0;
        int index = 0;
        int patternLength = index;
        for (index = 0; index < length; index++) {
            total += counters[index];
            patternLength += pattern[index];
        }
        // Each pattern unit needs at least one pixel.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // Example for firstRatios: counters summing to 34 give a unit of 2 pixels and a per-run
        // limit of 1.6. A first run of 18 against the expected 16 exceeds that limit and yields
        // infinity, while exact multiples score 0.
        float unitWidth = ((float) total) / ((float) patternLength);
        float maxVariance = 0.8f * unitWidth;
        float totalVariance = 0.0f;
        for (int i = 0; i < length; i++) {
            int counter = counters[i];
            float scaled = ((float) pattern[i]) * unitWidth;
            float variance = ((float) counter) > scaled ? ((float) counter) - scaled : scaled - ((float) counter);
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // The sum is divided by the pixel total, so a band scaled up as a whole scores about the
        // same against the 0.42 threshold in findCenterRun.
        return totalVariance / ((float) total);
    }
}
