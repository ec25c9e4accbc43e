/*
 * Describes one regulation-reason icon for the bubble framework. It stores a reason type and maps
 * an index to one of eight asset paths. RegulationBitmapLoader turns reason type n into index n -
 * 1, and RegulationReasonDelegate adds 4 to the type for large icons.
 */
package app.regulation;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;
import com.fenrano.navigation.utils.HWLogWrapper;

public class RegulationReasonBitmapOpt extends BaseBubbleBitmapOpt {

    /**
     * Indexes 0 to 3 are the regular icons for types 1 to 4, and indexes 4 to 7 are the large
     * versions in the same order.
     */
    private final String[] fileNames = {
            "regulations/ic_type_1_day.webp",
            "regulations/ic_type_2_day.webp",
            "regulations/ic_type_3_day.webp",
            "regulations/ic_type_4_day.webp",
            "regulations/ic_type_1_day_big.webp",
            "regulations/ic_type_2_day_big.webp",
            "regulations/ic_type_3_day_big.webp",
            "regulations/ic_type_4_day_big.webp"
    };

    private int reasonType;

    public RegulationReasonBitmapOpt(long bubbleId, String loaderName,   int type) {
        super(loaderName, bubbleId);
        this.reasonType = type;
    }

    @Override
    public String getFileName(int index) {
        String result;
        // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException. It is caught and logged,
        // and an empty string is returned instead.
        try {
            result = fileNames[index];
        } catch (Throwable e) {
            HWLogWrapper.logDebug("RegulationReasonBitmapLoader", "getFileName -- exp = " + e);
            result = "";
        }
        return result;
    }

    @Override
    public String getResourcePaths() {
        // The current time in milliseconds is appended, so the string differs on almost every
        // call, even for the same bubble and reason type.
        return super.toString() + "reason_icon_" + this.reasonType + System.currentTimeMillis() + "|";
    }

    public int getReasonType() {
        return this.reasonType;
    }

}
