/*
 * Holds an int version_ and three lists of StrokeStyle in a type run by one dispatch method. The
 * constructor seeds all three lists with the one static object cx_2.a, so none of them is null on
 * a new instance, DEFAULT_INSTANCE included. It keeps no per-instance initialization byte. The
 * static initializer registers the default instance, from which the builder and the lazily made
 * parser start.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StyleRuleList extends ap_2<StyleRuleList, StyleRuleList.StyleRuleListBuilder> implements cl_2 {
    public static final StyleRuleList DEFAULT_INSTANCE;
    private static volatile ct_2<StyleRuleList> PARSER;
    public int version_;
    public bk_2<StrokeStyle> primaryRules_;
    public bk_2<StrokeStyle> secondaryRules_;
    public bk_2<StrokeStyle> tertiaryRules_;

    static {
        ap_2.a(StyleRuleList.class, DEFAULT_INSTANCE = new StyleRuleList());
    }

    private StyleRuleList() {
        // In every instance, all three fields share the single cx_2.a reference until they are
        // reassigned.
        cx_2 emptyList = cx_2.a;
        this.primaryRules_ = emptyList;
        this.secondaryRules_ = emptyList;
        this.tertiaryRules_ = emptyList;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting one sends code 1 to case 0 and code 7 to case 6; anything else hits the
        // default and throws.
        switch (method - 1) {
            case 0: // memoized initialization state
                return (byte) 1;
            case 1:
                return null;
            case 2: { // message info
                // Seven entries, with StrokeStyle.class appearing three times, once for each
                // StrokeStyle list field.
                Object[] objects = new Object[]{"", "", StrokeStyle.class, "", StrokeStyle.class, "", StrokeStyle.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new StyleRuleList();
            case 4: // new builder
                return new StyleRuleList.StyleRuleListBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    // Re-reading PARSER under the class lock keeps two threads that both saw null
                    // from each storing a parser.
                    synchronized (StyleRuleList.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class StyleRuleListBuilder extends ap_2.b_2<StyleRuleList, StyleRuleList.StyleRuleListBuilder> implements cl_2 {
        StyleRuleListBuilder() {
            super(StyleRuleList.DEFAULT_INSTANCE);
        }
    }
}
