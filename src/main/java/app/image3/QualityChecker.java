/*
 * Returns true only for the GOOD, LOWER and LOW constants of i_2; null and any other constant
 * return false.
 */
package app.image3;

import com.google.android.apps.gmm.util.webimageview.i_2;

public final class QualityChecker {
    static final boolean isHighQuality(i_2 imageQuality) {
        return imageQuality == i_2.GOOD || imageQuality == i_2.LOWER || imageQuality == i_2.LOW;
    }
}
