/*
 * Static helpers for license plate restrictions. They sort plate types into groups, replace one
 * group's entries in a repeated list of plate entries, and format a restriction's restricted final
 * digits into a localized string. Two private lookups give a restriction's first and second digit
 * by enum ordinal, and the public formatter passes both to Resources.getString. a(plateType) picks
 * out UNSET and the unknown type, which act as a clear request when the list is edited.
 */
package com.google.android.libraries.navigation.internal.co;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.guidance2.ae;
import com.google.android.libraries.navigation.internal.guidance2.ct_2;
import com.google.android.libraries.navigation.internal.style.ap_2;

public final class d_2 {
    static {
        ae.a_2.a_3 jakartaOdd = ae.a_2.a_3.JAKARTA_ODD;
        ae.a_2.a_3 jakartaEven = ae.a_2.a_3.JAKARTA_EVEN;
        ae.a_2.a_3 unset = ae.a_2.a_3.UNSET;
        eb_2.a(jakartaOdd, jakartaEven, unset);
        eb_2.a(ae.a_2.a_3.SAO_PAULO_RODIZIO_1_2, ae.a_2.a_3.SAO_PAULO_RODIZIO_3_4, ae.a_2.a_3.SAO_PAULO_RODIZIO_5_6,
                ae.a_2.a_3.SAO_PAULO_RODIZIO_7_8, ae.a_2.a_3.SAO_PAULO_RODIZIO_9_0, unset);
    }

    // First restricted final digit for a restriction, if it has one.
    private static as_2<Integer> a(ct_2.b_2 restriction) {
        // Ordinals 4–8 and 9–13 share digit pairs; for example ordinal 9 gives 1 here and 2 from
        // the second lookup. Ordinals 0–3 and any unlisted ordinal give aak.a_2.a, which the
        // formatter never reads for them.
        switch (restriction.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return (as_2<Integer>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
            case 4:
            case 9:
                return as_2.c(Integer.valueOf(1));
            case 5:
            case 10:
                return as_2.c(Integer.valueOf(3));
            case 6:
            case 11:
                return as_2.c(Integer.valueOf(5));
            case 7:
            case 12:
                return as_2.c(Integer.valueOf(7));
            case 8:
            case 13:
                return as_2.c(Integer.valueOf(9));
            // From ordinal 14 on, the first digits are 4, 6, 8, 0, 2. For example, ordinal 17
            // gives 0 here and 1 from the second lookup.
            case 14:
                return as_2.c(Integer.valueOf(4));
            case 15:
                return as_2.c(Integer.valueOf(6));
            case 16:
                return as_2.c(Integer.valueOf(8));
            case 17:
                return as_2.c(Integer.valueOf(0));
            case 18:
                return as_2.c(Integer.valueOf(2));
            default:
                return (as_2<Integer>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
        }
    }

    // Group of a plate type, or 0 when it belongs to none.
    private static int b(ae.a_2.a_3 plateType) {
        // Null returns 0, as does any ordinal outside 2–18. Ordinals 2–3, 4–8, 9–13 and 14–18 each
        // map to one b_2 group constant.
        if (plateType == null) {
            return 0;
        }
        switch (plateType.ordinal()) {
            case 2:
            case 3:
                return b_2.a;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return b_2.b;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return b_2.c;
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return b_2.d;
            default:
                return 0;
        }
    }

    // Second restricted final digit for a restriction, if it has one.
    private static as_2<Integer> b(ct_2.b_2 restriction) {
        // Each value is the first lookup's digit plus one, wrapping 9 to 0. For example, ordinal
        // 12 gives 8 here against 7 there, and ordinal 16 gives 9 against 8.
        switch (restriction.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return (as_2<Integer>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
            case 4:
            case 9:
                return as_2.c(Integer.valueOf(2));
            case 5:
            case 10:
                return as_2.c(Integer.valueOf(4));
            case 6:
            case 11:
                return as_2.c(Integer.valueOf(6));
            case 7:
            case 12:
                return as_2.c(Integer.valueOf(8));
            case 8:
            case 13:
                return as_2.c(Integer.valueOf(0));
            case 14:
                return as_2.c(Integer.valueOf(5));
            case 15:
                return as_2.c(Integer.valueOf(7));
            case 16:
                return as_2.c(Integer.valueOf(9));
            case 17:
                return as_2.c(Integer.valueOf(1));
            case 18:
                return as_2.c(Integer.valueOf(3));
            default:
                return (as_2<Integer>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
        }
    }

    // Replaces the entries of the given group with the given plate type.
    public static ae.b_2 a(int group, ae.b_2 listBuilder, ae.a_2.a_3 plateType) {
        // A plate type from another group leaves the list unchanged. UNSET and the unknown type
        // pass this check, so they clear the group without adding anything.
        if (!a(plateType) && b(plateType) != group) {
            return listBuilder;
        }
        // The size is read again on each pass. After a removal the next entry shifts into the same
        // slot, so index-- makes the loop look at it again. For example, entries [g, g, x] for
        // group g lose index 0 twice, leaving [x].
        for (int index = 0; index < ((ae) listBuilder.b).f.size(); index++) {
            ae.a_2.a_3 entryType = ae.a_2.a_3.a(listBuilder.b(index).c);
            // Codes that a() can't resolve are treated as UNKNOWN_LICENSE_PLATE_TYPE and grouped
            // like that type.
            if (entryType == null) {
                entryType = ae.a_2.a_3.UNKNOWN_LICENSE_PLATE_TYPE;
            }
            if (b(entryType) == group) {
                listBuilder.a(index);
                index--;
            }
        }
        // Only a type that belongs to the group is appended, as one new entry holding its t code
        // at the end of the list.
        if (b(plateType) == group) {
            ap_2.b_2 entryBuilder = (ae.a_2.b_2) ae.a_2.a.o();
            if (!entryBuilder.b.y()) {
                entryBuilder.o();
            }
            ae.a_2 entry = (ae.a_2) entryBuilder.b;
            entry.c = plateType.t;
            entry.b |= 1;
            listBuilder.a((ae.a_2) (ap_2) entryBuilder.m());
        }
        return listBuilder;
    }

    /**
     * Returns a format for ordinals 2–18 and null for the rest. Ordinals 4–8 always use
     * license_plate_prefix with both digits; for example, ordinal 5 formats with 3 and 4. Ordinals
     * 9–13 and 14–18 return null when their optional format id is absent.
     */
    public static CharSequence a(Resources resources, ct_2.b_2 restriction, int license_plate_single_prefix,
            int license_plate_single_trucks, int license_plate_prefix, as_2<Integer> groupTwoFormat,
            as_2<Integer> groupThreeFormat) {
        switch (restriction.ordinal()) {
            case 2:
                return resources.getString(license_plate_single_trucks);
            case 3:
                return resources.getString(license_plate_single_prefix);
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return resources.getString(license_plate_prefix, a(restriction).a(), b(restriction).a());
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                if (groupTwoFormat.c()) {
                    return resources.getString(groupTwoFormat.a().intValue(), a(restriction).a(), b(restriction).a());
                }
                return null;
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                if (groupThreeFormat.c()) {
                    return resources.getString(groupThreeFormat.a().intValue(), a(restriction).a(), b(restriction).a());
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Compares by identity, so null yields false.
     */
    public static boolean a(ae.a_2.a_3 plateType) {
        return plateType == ae.a_2.a_3.UNSET || plateType == ae.a_2.a_3.UNKNOWN_LICENSE_PLATE_TYPE;
    }
}
