/*
 * Picks one styling option from a comma-separated manifest meta-data entry read through
 * MetaDataReader. Each call reads the entry, trims every piece, records which of the two
 * recognized values appear, and logs a warning for anything else. If both values appear, the
 * conflict is logged and neither counts. The result is always a one-element list; it holds the
 * alternate option only when that option alone was named, and the default otherwise.
 */
package com.google.android.libraries.navigation.internal.flags6;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.CharMatcher;
import com.google.android.libraries.navigation.internal.base.Splitter;
import com.google.android.libraries.navigation.internal.base.WhitespaceMatcher;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.util.AppLog;

/** Reads styling options specific to the host app from the AndroidManifest.xml. */
public final class StylingOptions {

    // Meta data key holding the styling options.
    // Values should be comma separated in the meta data.
    private static final String STYLING_OPTIONS_META_KEY =
            "com.google.android.libraries.navigation.STYLING_OPTIONS";

    // Recognized option other than the default one.
    private static final String ALTERNATE_STYLING_OPTION = "B3MWHUG2MR0DQW";

    // Option used when no single recognized option is set.
    private static final String DEFAULT_STYLING_OPTION = "B3H9HE845CFHYG";

    // Reads meta data from the manifest.
    private final MetaDataReader metaDataReader;

    private StylingOptions(MetaDataReader metaDataReader) {
        this.metaDataReader = metaDataReader;
    }

    /**
     * Wraps the context in a new MetaDataReader; nothing is read until getStylingOptions runs.
     */
    public static StylingOptions create(Context appContext) {
        return new StylingOptions(new MetaDataReader(appContext));
    }

    public final ImmutableList<String> getStylingOptions() {
        String stylingOption = metaDataReader.getMetaData(STYLING_OPTIONS_META_KEY);

        boolean useAlternate = false;

        boolean useDefault = false;

        if (stylingOption != null) {
            // Whitespace around each piece is trimmed before comparing, and pieces then match
            // exactly and case-sensitively.
            for (String value : Splitter.on(CharMatcher.is(',')).trimResults(WhitespaceMatcher.INSTANCE)
                    .split((CharSequence) stylingOption)) {
                if (value.equals(ALTERNATE_STYLING_OPTION)) {
                    useAlternate = true;
                } else if (value.equals(DEFAULT_STYLING_OPTION)) {
                    useDefault = true;
                } else {
                    AppLog.println(5,
                            "Warning: the AndroidManifest.xml meta-data "
                                    + STYLING_OPTIONS_META_KEY
                                    + " contains an unrecognized value '"
                                    + value
                                    + "'. Ignoring.");
                }
            }
        }

        // Repeating the same value only sets its flag again; a conflict needs both distinct
        // recognized values.
        if (useAlternate && useDefault) {
            AppLog.println(5,
                    "Warning: the AndroidManifest.xml meta-data "
                            + STYLING_OPTIONS_META_KEY
                            + " contains two conflicting values. Ignoring.");
            useAlternate = false;
            useDefault = false;
        }

        // The fallback literal is the same string as DEFAULT_STYLING_OPTION. Example: an entry
        // listing foo and ALTERNATE_STYLING_OPTION warns about foo and yields
        // [ALTERNATE_STYLING_OPTION]; an absent entry yields [DEFAULT_STYLING_OPTION].
        String option = (useAlternate || useDefault) ? (useAlternate ? ALTERNATE_STYLING_OPTION :
                DEFAULT_STYLING_OPTION) : "B3H9HE845CFHYG";
        return ImmutableList.of(option);
    }
}
