package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.featuredata.DisplaySettings;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.textlayout.TextEllipsizer;

/**
 * A class that constructs route label objects.
 *
 * TwolineLabel presents a label in either one or two lines depending on the length of its text.
 */
public final class TwoLineLabel extends SearchResultBuilder
{

    /**
     * Strings to be used as line breaks, in order of descending preference.
     */
    private static final ImmutableList<String> separators = ImmutableList.of(" ", "-");

    /**
     * Holds information about the text label that will be shown for this route.
     */
    public final ResultRanker textLayout;

    public TwoLineLabel(Route mainRoute, Origin stepToMatch,
                        Rect affordanceBounds, String routeName, String via,
                        NavState navState, Origin departStep)
    {
        super(mainRoute, stepToMatch, routeName, via, navState, true);
        // The text size passed on is never below 11, however small the style's size is.
        this.textLayout = ResultRanker.createWithThreshold(affordanceBounds, mainRoute, departStep,
                Math.max(navState.labelStyle().textSize(), 11f));
    }


    /**
     * Finds the next index at which we would like to break the text label to fit it into two
     * lines.
     *
     * @param text  the text that will be used in the label text.
     * @param index the index in the text at which we would like to start looking for breaking
     *              points.
     * @param last  whether we will search backward from the index and break after the point as
     *              it is found, or break at the first point that we arrive at after the index.
     * @return the index just after the first separator found, or -1 if there is none.
     */
    private static int findSplitIndex(String text, int index, boolean last)
    {

        for (String string : separators)
        {

            // Each separator is tried in turn and the first one found wins, so a space anywhere in
            // range beats a hyphen even if the hyphen is closer.
            int candidate = last ? text.lastIndexOf(string, index) : text.indexOf(string, index);
            if (candidate != -1)
            {
                // The returned index points past the separator, so the separator stays at the end
                // of the first line.
                return candidate + string.length();
            }
        }
        return -1;

    }

    /**
     * Finds the best index at which we would like to separate a label text into two lines.
     */
    private static int findSplitPoint(String line)
    {
        int length = line.length();
        // For a 40-character label the search starts at 20 and accepts a forward break up to 26 or
        // a backward break down to 13.
        int desiredInitial = length / 2;
        int minimumMidpoint = length / 3;
        int maximumMidpoint = length * 2 / 3;

        // A break after the midpoint is preferred, so the first line is the longer one when both
        // are in range.
        int next = findSplitIndex(line, desiredInitial, false);
        if (next != -1 && next <= maximumMidpoint)
        {
            return next;
        }

        int last = findSplitIndex(line, desiredInitial, true);
        if (last != -1 && last >= minimumMidpoint)
        {
            return last;
        } else
        {
            // try to fall back on the next point, which was too long
            return next;
        }
    }

    /**
     * Splits the text label into two lines using rules above to break a line.
     *
     * @return an ImmutableList of the two lines, or null if it couldn't be split.
     */
    private static ImmutableList<String> splitIntoTwo(String line)
    {
        int splitPoint = findSplitPoint(line);
        // A split at the very end would leave an empty second line, so it counts as no split.
        if (splitPoint == -1 || splitPoint >= line.length())
        {
            return null;
        }
        return ImmutableList.of(line.substring(0, splitPoint), line.substring(splitPoint));
    }

    @Override
    final ImmutableList<String> toNameList(String input)
    {
        ImmutableList<String> lines;

        int length = input.length();
        // Labels of up to 26 characters stay on one line; 27 to 48 are split at a separator;
        // longer labels are cut after two lines.
        if (length <= 26)
        {
            lines = ImmutableList.of(input);
        } else if (length <= 48)
        {
            lines = splitIntoTwo(input);
            if (lines == null)
            {
                // No usable break point, so ellipsize instead.
                lines = ImmutableList.of(TextEllipsizer.ellipsizeLines(input,
                        26, 2, 36));

            }

        } else
        {
            // The text is too long, so we ellipsize it after 2 lines.
            lines = ImmutableList.of(TextEllipsizer
                    .ellipsizeLines(input, 26, 2,
                            36));

        }
        return lines;
    }

    @Override
    final DisplaySettings extras()
    {
        DisplaySettings.DisplaySettingsBuilder displaySettingsBuilder =
                (DisplaySettings.DisplaySettingsBuilder) DisplaySettings.DEFAULT_INSTANCE.createBuilder();
        // The builder's instance may be shared, so it is copied before being written to.
        if (!displaySettingsBuilder.instance.isMutable())
        {
            displaySettingsBuilder.copyOnWrite();
        }
        DisplaySettings settings = (DisplaySettings) displaySettingsBuilder.instance;
        // Each bit records that the field set next to it has a value; bit 1 goes with size and bit
        // 4 with enabled.
        settings.bitField0 |= 1;
        settings.size = 48f;
        // This checks the instance fetched before the first write; the builder's instance is read
        // again below so the second write goes to the current one.
        if (!settings.isMutable())
        {
            displaySettingsBuilder.copyOnWrite();
        }
        settings = (DisplaySettings) displaySettingsBuilder.instance;
        settings.bitField0 |= 4;
        settings.enabled = true;
        return (DisplaySettings) displaySettingsBuilder.build();
    }

    @Override
    final void configureStep(Annotation2.Builder builder)
    {
        Annotation2.Justification justification = Annotation2.Justification.LEFT_JUSTIFY;
        if (!builder.instance.isMutable())
        {
            builder.copyOnWrite();
        }
        Annotation2 copy = (Annotation2) builder.instance;
        copy.justify = justification.number;
        // Bit 4 records that the justification is set.
        copy.flags |= 4;
    }
}
