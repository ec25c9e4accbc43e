/*
 * Builds a new comparator for a type number on each call.
 */
package app.valvalix;

import com.didichuxing.bigdata.dp.locsdk.DLog;

public class LocComparatorFactory {
    public static LocComparator create(int comparatorType) {
        DLog.d("LocComparatorFactory create comparator: " + comparatorType);
        switch (comparatorType) {
            case 2:
                return new PsgLocComparator();
            case 3:
                return new FlpOnlyComparator();
            case 4:
                return new GpsOnlyComparator();
            // Any value other than 2, 3 or 4, including 0 or a negative number, gives
            // DriverLocComparator.
            default:
                return new DriverLocComparator();
        }
    }
}
