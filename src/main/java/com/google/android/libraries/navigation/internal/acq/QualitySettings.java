/*
 * Holds five integer tuning values and accepts only 0 or 1 as the `qualityAlgorithm`.
 */
package com.google.android.libraries.navigation.internal.acq;

public final class QualitySettings {
    public int cellSize;
    public int maxCount;
    public int qualityAlgorithm;
    public int threshold;
    public int windowSize;

    public QualitySettings(int threshold, int windowSize, int cellSize, int maxCount, int qualityAlgorithm, int maxSamples) {
        if (qualityAlgorithm == 0 || qualityAlgorithm == 1) {
            this.threshold = threshold;
            this.windowSize = windowSize;
            this.cellSize = cellSize;
            this.maxCount = maxCount;
            this.qualityAlgorithm = qualityAlgorithm;
            return;
        }
        // Reached for any other algorithm value, before any field is set; for 2 the message reads
        // "qualityAlgorithm = 2".
        StringBuilder stringBuilder = new StringBuilder("qualityAlgorithm = ");
        stringBuilder.append(qualityAlgorithm);
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
