/*
 * Turns a comma-separated string of IDs into a list of integers. parseIds splits the string and
 * trims each piece, then asks resolveId for a number. resolveId first looks for a NamedId whose
 * alias matches exactly and otherwise parses the piece as a decimal int. A piece that neither
 * matches nor parses is dropped without notice, so the result can be shorter than the number of
 * pieces.
 */
package com.google.android.libraries.navigation.internal.flags6;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logger.Logger2;

import java.util.ArrayList;
import java.util.List;

/** Parser for comma separated lists of named or numeric IDs. */
public class IdListParser {

    private static final Logger2 logger = Logger2.forClassName(
            "com/google/android/libraries/navigation/internal/je/c");

    /**
     * The alias table searched by resolveId is empty here, so every lookup falls through to
     * Integer.parseInt.
     */
    private static final ImmutableList<NamedId> entries = ImmutableList.of();

    /**
     * Never returns null, and null input gives an empty list. Example: " 3, x ,,12" splits into
     * four pieces; the blank piece is skipped and "x" is dropped, which gives [3, 12].
     */
    public static List<Integer> parseIds(String namedOrNumericIds) {
        List<Integer> list = new ArrayList<>();
        if (namedOrNumericIds != null) {
            String[] split = namedOrNumericIds.split(",");
            for (String part : split) {
                String trimmed = part.trim();
                if (trimmed.length() > 0) {
                    // A malformed piece is skipped instead of failing the whole list.
                    try {
                        list.add(resolveId(trimmed));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
        return list;
    }

    private static int resolveId(String idString) throws NumberFormatException {
        ImmutableList<NamedId> namedIds = entries;
        int size = namedIds.size();
        for (int i = 0; i < size; i++) {
            NamedId namedId = namedIds.get(i);
            // Aliases match exactly and case-sensitively, and the first matching entry wins if
            // aliases repeat.
            if (idString.equals(namedId.alias)) {
                return namedId.numericId;
            }
        }
        // Accepts an optional sign; a value outside the int range throws NumberFormatException,
        // and parseIds then drops that piece.
        return Integer.parseInt(idString);
    }

    public static String getDescription(ClientSettings flags) {

        return "";
    }

    /**
     * Pairs an alias with its number; a null alias never matches, because equals is called on the
     * non-null idString.
     */
    public static final class NamedId {
        public String alias;
        public int numericId;
    }
}
