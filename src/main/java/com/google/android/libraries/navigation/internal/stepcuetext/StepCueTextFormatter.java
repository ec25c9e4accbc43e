/*
 * Turns a StepCueList into one Section of display items: an optional leading preposition, each
 * component's tokens joined by single-space delimiters, cue delimiters between components, and an
 * optional trailing preposition. Empty delimiter strings fall back to a single space.
 */
package com.google.android.libraries.navigation.internal.stepcuetext;

import com.google.android.libraries.navigation.internal.sv.Section;
import com.google.android.libraries.navigation.internal.sv.SectionBuilder;
import com.google.android.libraries.navigation.internal.sv.SectionItem;
import com.google.android.libraries.navigation.internal.guidancemodel.SectionItemBuilder;
import com.google.android.libraries.navigation.internal.guidancemodel.SectionItemType;
import com.google.android.libraries.navigation.internal.stepcue.StepCueComponent;
import com.google.android.libraries.navigation.internal.stepcue.StepCueList;

public final class StepCueTextFormatter {
    public static Section formatCueText(final StepCueList list) {
        final SectionBuilder builder = Section.builder();
        // No components yields an empty section, even when prepositions are set.
        if (list.getTokens().isEmpty()) {
            return builder.build();
        }
        // The opening preposition and its delimiter are both unspaced items.
        if (!list.getPrepositionStart().isEmpty()) {
            builder.addSection(SectionItem.builder(SectionItemType.PREPOSITION).setText(list.getPrepositionStart()).setSpaced(false).build());
            builder.addSection(SectionItem.builder(SectionItemType.PREPOSITION_DELIMITER).setText(list.getPrepositionDelimiter().isEmpty() ? " " : list.getPrepositionDelimiter()).setSpaced(false).build());
        }
        for (int i = 0; i < list.getTokens().size(); ++i) {
            final StepCueComponent stepCueComponent = (StepCueComponent)list.getTokens().get(i);
            // Set when the component's last token is a road badge or an exit number.
            boolean endsWithBadge = false;
            for (int j = 0; j < stepCueComponent.getTokens().size(); ++j) {
                final SectionItem sectionItem = (SectionItem)stepCueComponent.getTokens().get(j);
                builder.addSection(sectionItem);
                // Overwritten for each token, so an earlier badge stops counting once a later
                // token follows it.
                endsWithBadge = sectionItem.getType() == SectionItemType.ROAD_BADGE || sectionItem.getType() == SectionItemType.EXIT_NUMBER;
                final boolean b = sectionItem.isSpaced();
                if (stepCueComponent.getTokens().size() > j + 1) {
                    final boolean spaced2 = ((SectionItem)stepCueComponent.getTokens().get(j + 1)).isSpaced();
                    final SectionItemBuilder spaced = SectionItem.builder(SectionItemType.DELIMITER).setText(" ");
                    // The delimiter between two tokens is spaced only if both neighbours are; a
                    // spaced token followed by an unspaced one gives an unspaced delimiter.
                    builder.addSection(spaced.setSpaced(b && spaced2).build());
                }
            }
            // No delimiter follows the last component.
            if (list.getTokens().size() > i + 1) {
                // After a badge or exit number the next component is separated by a plain space
                // instead of the cue delimiter.
                if (endsWithBadge) {
                    builder.addSection(SectionItem.builder(SectionItemType.DELIMITER).setText(" ").setSpaced(true).build());
                }
                else {
                    builder.addSection(SectionItem.builder(SectionItemType.DELIMITER).setText(list.getCueDelimiter().isEmpty() ? " " : list.getCueDelimiter()).setSpaced(true).build());
                }
            }
        }
        // The closing preposition mirrors the opening one, with the delimiter first and then the
        // text, both unspaced.
        if (!list.getPrepositionEnd().isEmpty()) {
            String space;
            if (!list.getPrepositionDelimiter().isEmpty()) {
                space = list.getPrepositionDelimiter();
            }
            else {
                space = " ";
            }
            builder.addSection(SectionItem.builder(SectionItemType.PREPOSITION_DELIMITER).setText(space).setSpaced(false).build());
            builder.addSection(SectionItem.builder(SectionItemType.PREPOSITION).setText(list.getPrepositionEnd()).setSpaced(false).build());
        }
        return builder.build();
    }
}
