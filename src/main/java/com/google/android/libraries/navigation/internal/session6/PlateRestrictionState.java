/*
 * Holds the license-plate restriction type for the last configured plate ending digit and country
 * code. Synchronized methods let setRestriction and getRestriction run on different threads. For
 * "BR", digits map in pairs to Sao Paulo rodizio types; for "ID", they map to Jakarta even or odd.
 * Any other country, or a digit outside 0 to 9, resets the type to UNSET.
 */
package com.google.android.libraries.navigation.internal.session6;

import com.google.android.libraries.navigation.internal.guidance2.PlateRestrictionList;
import com.google.android.libraries.navigation.internal.guidance2.PlateRestrictionList.PlateRestriction.LicensePlateType;
import com.google.android.libraries.navigation.internal.platerestriction.BasePlateRestriction;

public final class PlateRestrictionState extends BasePlateRestriction {

    // Restriction for the last configured plate digit and country code.
    private PlateRestrictionList.PlateRestriction.LicensePlateType restriction;

    public PlateRestrictionState() {
        // Starts as UNSET, so getRestriction has a value before any setRestriction call.
        this.restriction = LicensePlateType.UNSET;
    }

    @Override
    public void refresh() {}

    public synchronized void setRestriction(int endingDigit, String countryCode) {
        // Store the restriction data based on country code and ending digit
        if ("BR".equals(countryCode)) {
            // Pairs the digits: for example, 7 and 8 both give SAO_PAULO_RODIZIO_7_8, and 0 pairs
            // with 9. Negative or larger values fall to UNSET.
            switch (endingDigit) {
                case 0:
                case 9:
                    restriction = LicensePlateType.SAO_PAULO_RODIZIO_9_0;
                    break;
                case 1:
                case 2:
                    restriction = LicensePlateType.SAO_PAULO_RODIZIO_1_2;
                    break;
                case 3:
                case 4:
                    restriction = LicensePlateType.SAO_PAULO_RODIZIO_3_4;
                    break;
                case 5:
                case 6:
                    restriction = LicensePlateType.SAO_PAULO_RODIZIO_5_6;
                    break;
                case 7:
                case 8:
                    restriction = LicensePlateType.SAO_PAULO_RODIZIO_7_8;
                    break;
                default:
                    restriction = LicensePlateType.UNSET;
                    break;
            }
        } else if ("ID".equals(countryCode)) {
            // The range check comes first because Java's % keeps the sign: -3 % 2 is -1, which
            // would otherwise land in JAKARTA_ODD.
            if (endingDigit >= 0 && endingDigit <= 9) {
                if ((endingDigit) % 2 == 0) {
                    restriction = LicensePlateType.JAKARTA_EVEN;
                } else {
                    restriction = LicensePlateType.JAKARTA_ODD;
                }
            } else {
                restriction = LicensePlateType.UNSET;
            }
        } else {
            // A null country code also ends here, because equals is called on the literal, not on
            // the argument.
            restriction = LicensePlateType.UNSET;
        }
    }

    @Override
    public synchronized LicensePlateType getRestriction() {
        return restriction;
    }

    @Override
    public synchronized boolean supportsType(int licensePlateType) {
        // Only types 1 and 2 are handled here.
        switch (licensePlateType) {
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
