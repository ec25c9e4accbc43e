/*
 * Stand-in for the font library that hands the wallet its typefaces (not served by any registry
 * reachable here). No font files ship: each wallet font code maps to the system's sans-serif face
 * in the matching weight and style. Called members only.
 */
package com.didiglobal.font;

import android.content.Context;
import android.graphics.Typeface;

public final class DIDIFontUtils {
    public static final DIDIFontUtils l = new DIDIFontUtils();

    /** The typeface for a wallet font code (0 regular, 1 bold, 2 italic, 3 bold italic, 4 thin, 5 medium, 6 thin italic, 7 medium italic). */
    public Typeface b(Context context, int fontType) {
        switch (fontType) {
            case 1: return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            case 2: return Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
            case 3: return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            case 4: return Typeface.create("sans-serif-thin", Typeface.NORMAL);
            case 5: return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case 6: return Typeface.create("sans-serif-thin", Typeface.ITALIC);
            case 7: return Typeface.create("sans-serif-medium", Typeface.ITALIC);
            default: return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }
}
