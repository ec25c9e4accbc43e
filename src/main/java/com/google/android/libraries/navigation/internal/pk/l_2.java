/*
 * Reads and writes extension values on a feature (bs_2) and on a feature builder (bs_2.a_2). Each
 * reader checks the feature's w for the extension key, then either reads the stored value or falls
 * back to the lookup's default. Each writer takes the builder's current extension value, turns it
 * into an editable builder, sets a field together with a bit in that value's b, and stores the
 * built result back under the same key, so untouched fields are kept. A static initializer builds
 * the four-option placement list in field a, which c(bs_2.a_2) attaches to builders. Text helpers
 * join a feature's primary and secondary text runs into one newline-separated string.
 */
package com.google.android.libraries.navigation.internal.pk;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.mapstyle.ak_2;
import com.google.android.libraries.navigation.internal.legend.aa_2;
import com.google.android.libraries.navigation.internal.legend.ah_2;
import com.google.android.libraries.navigation.internal.legend.bd_2;
import com.google.android.libraries.navigation.internal.legend.bl_2;
import com.google.android.libraries.navigation.internal.legend.bm_2;
import com.google.android.libraries.navigation.internal.legend.bn_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;
import com.google.android.libraries.navigation.internal.legend.by_2;
import com.google.android.libraries.navigation.internal.featuredata.i_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.pj.o_2;

import java.util.List;

public final class l_2 {

    /**
     * Placement option list built once in the static initializer; c(bs_2.a_2) stores it under
     * afm.d_2.c on whatever builder it is given.
     */
    private static final com.google.android.libraries.navigation.internal.afm.j_2 a;

    // Placement option lists: each option pairs an anchor direction with a text justification.
    static {
        ap_2 listDefault = com.google.android.libraries.navigation.internal.afm.j_2.a;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 primary = (com.google.android.libraries.navigation.internal.afm.j_2.a_2) listDefault.o();
        ap_2 optionDefault = i_2.a;
        // Every option follows the same steps: take a builder from the i_2 default via o(), call
        // o() on it whenever its b fails y() before a write, then set c from a bs_2.d_2 code q
        // with bit 1 and d from a bn_2.b_2 code d with bit 2.
        i_2.a_2 option1 = (i_2.a_2) optionDefault.o();
        bs_2.d_2 centerRightToCenterLeft = bs_2.d_2.CENTER_RIGHT_TO_CENTER_LEFT;
        if (!option1.b.y()) {
            option1.o();
        }
        ap_2 current1 = option1.b;
        i_2 anchored1 = (i_2) current1;
        anchored1.c = centerRightToCenterLeft.q;
        anchored1.b |= 1;
        bn_2.b_2 rightJustify = bn_2.b_2.RIGHT_JUSTIFY;
        if (!current1.y()) {
            option1.o();
        }
        // The value is read from option1.b again after the check instead of reusing anchored1, so
        // the write goes to whatever b the builder holds after any o() call.
        i_2 justified1 = (i_2) option1.b;
        justified1.d = rightJustify.d;
        justified1.b |= 2;
        // Options are chained through a(...) in this order: center-right anchor with right
        // justification, center-left with left, bottom-right with right, bottom-left with left.
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 primary1 = primary.a(option1);
        i_2.a_2 option2 = (i_2.a_2) optionDefault.o();
        bs_2.d_2 centerLeftToCenterRight = bs_2.d_2.CENTER_LEFT_TO_CENTER_RIGHT;
        if (!option2.b.y()) {
            option2.o();
        }
        ap_2 current2 = option2.b;
        i_2 anchored2 = (i_2) current2;
        anchored2.c = centerLeftToCenterRight.q;
        anchored2.b |= 1;
        bn_2.b_2 leftJustify = bn_2.b_2.LEFT_JUSTIFY;
        if (!current2.y()) {
            option2.o();
        }
        i_2 justified2 = (i_2) option2.b;
        justified2.d = leftJustify.d;
        justified2.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 primary2 = primary1.a(option2);
        i_2.a_2 option3 = (i_2.a_2) optionDefault.o();
        bs_2.d_2 bottomRightToTopRight = bs_2.d_2.BOTTOM_RIGHT_TO_TOP_RIGHT;
        if (!option3.b.y()) {
            option3.o();
        }
        ap_2 current3 = option3.b;
        i_2 anchored3 = (i_2) current3;
        anchored3.c = bottomRightToTopRight.q;
        anchored3.b |= 1;
        if (!current3.y()) {
            option3.o();
        }
        i_2 justified3 = (i_2) option3.b;
        // The right justification is reused here, so both right-side anchors right-justify and
        // both left-side anchors left-justify.
        justified3.d = rightJustify.d;
        justified3.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 primary3 = primary2.a(option3);
        i_2.a_2 option4 = (i_2.a_2) optionDefault.o();
        bs_2.d_2 bottomLeftToTopLeft = bs_2.d_2.BOTTOM_LEFT_TO_TOP_LEFT;
        if (!option4.b.y()) {
            option4.o();
        }
        ap_2 current4 = option4.b;
        i_2 anchored4 = (i_2) current4;
        anchored4.c = bottomLeftToTopLeft.q;
        anchored4.b |= 1;
        if (!current4.y()) {
            option4.o();
        }
        i_2 justified4 = (i_2) option4.b;
        justified4.d = leftJustify.d;
        justified4.b |= 2;
        // m() builds the chained four-option list, and the result is cast to the list type and
        // kept in field a.
        a = (com.google.android.libraries.navigation.internal.afm.j_2) (ap_2) primary3.a(option4).m();
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 extended = (com.google.android.libraries.navigation.internal.afm.j_2.a_2) listDefault.o();
        i_2.a_2 option5 = (i_2.a_2) optionDefault.o();
        if (!option5.b.y()) {
            option5.o();
        }
        ap_2 current5 = option5.b;
        i_2 anchored5 = (i_2) current5;
        anchored5.c = centerRightToCenterLeft.q;
        anchored5.b |= 1;
        if (!current5.y()) {
            option5.o();
        }
        i_2 justified5 = (i_2) option5.b;
        justified5.d = rightJustify.d;
        justified5.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 extended1 = extended.a(option5);
        i_2.a_2 option6 = (i_2.a_2) optionDefault.o();
        if (!option6.b.y()) {
            option6.o();
        }
        ap_2 current6 = option6.b;
        i_2 anchored6 = (i_2) current6;
        anchored6.c = centerLeftToCenterRight.q;
        anchored6.b |= 1;
        if (!current6.y()) {
            option6.o();
        }
        i_2 justified6 = (i_2) option6.b;
        justified6.d = leftJustify.d;
        justified6.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 extended2 = extended1.a(option6);
        i_2.a_2 option7 = (i_2.a_2) optionDefault.o();
        if (!option7.b.y()) {
            option7.o();
        }
        ap_2 current7 = option7.b;
        i_2 anchored7 = (i_2) current7;
        anchored7.c = bottomRightToTopRight.q;
        anchored7.b |= 1;
        if (!current7.y()) {
            option7.o();
        }
        i_2 justified7 = (i_2) option7.b;
        justified7.d = rightJustify.d;
        justified7.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 extended3 = extended2.a(option7);
        i_2.a_2 option8 = (i_2.a_2) optionDefault.o();
        if (!option8.b.y()) {
            option8.o();
        }
        ap_2 current8 = option8.b;
        i_2 anchored8 = (i_2) current8;
        anchored8.c = bottomLeftToTopLeft.q;
        anchored8.b |= 1;
        if (!current8.y()) {
            option8.o();
        }
        i_2 justified8 = (i_2) option8.b;
        justified8.d = leftJustify.d;
        justified8.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 extended4 = extended3.a(option8);
        i_2.a_2 option9 = (i_2.a_2) optionDefault.o();
        bs_2.d_2 topRightToBottomRight = bs_2.d_2.TOP_RIGHT_TO_BOTTOM_RIGHT;
        if (!option9.b.y()) {
            option9.o();
        }
        ap_2 current9 = option9.b;
        i_2 anchored9 = (i_2) current9;
        anchored9.c = topRightToBottomRight.q;
        anchored9.b |= 1;
        if (!current9.y()) {
            option9.o();
        }
        i_2 justified9 = (i_2) option9.b;
        justified9.d = rightJustify.d;
        justified9.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 extended5 = extended4.a(option9);
        i_2.a_2 option10 = (i_2.a_2) optionDefault.o();
        bs_2.d_2 topLeftToBottomLeft = bs_2.d_2.TOP_LEFT_TO_BOTTOM_LEFT;
        if (!option10.b.y()) {
            option10.o();
        }
        ap_2 current10 = option10.b;
        i_2 anchored10 = (i_2) current10;
        anchored10.c = topLeftToBottomLeft.q;
        anchored10.b |= 1;
        if (!current10.y()) {
            option10.o();
        }
        i_2 justified10 = (i_2) option10.b;
        justified10.d = leftJustify.d;
        justified10.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2 extendedList = (com.google.android.libraries.navigation.internal.afm.j_2) (ap_2) extended5.a(option10)
                .m();
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 centered = (com.google.android.libraries.navigation.internal.afm.j_2.a_2) listDefault.o();
        i_2.a_2 option11 = (i_2.a_2) optionDefault.o();
        if (!option11.b.y()) {
            option11.o();
        }
        ap_2 current11 = option11.b;
        i_2 anchored11 = (i_2) current11;
        anchored11.c = centerLeftToCenterRight.q;
        anchored11.b |= 1;
        if (!current11.y()) {
            option11.o();
        }
        i_2 justified11 = (i_2) option11.b;
        justified11.d = leftJustify.d;
        justified11.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 centered1 = centered.a(option11);
        i_2.a_2 option12 = (i_2.a_2) optionDefault.o();
        if (!option12.b.y()) {
            option12.o();
        }
        ap_2 current12 = option12.b;
        i_2 anchored12 = (i_2) current12;
        anchored12.c = centerRightToCenterLeft.q;
        anchored12.b |= 1;
        if (!current12.y()) {
            option12.o();
        }
        i_2 justified12 = (i_2) option12.b;
        justified12.d = rightJustify.d;
        justified12.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 centered2 = centered1.a(option12);
        i_2.a_2 option13 = (i_2.a_2) optionDefault.o();
        bs_2.d_2 bottomCenterToTopCenter = bs_2.d_2.BOTTOM_CENTER_TO_TOP_CENTER;
        if (!option13.b.y()) {
            option13.o();
        }
        ap_2 current13 = option13.b;
        i_2 anchored13 = (i_2) current13;
        anchored13.c = bottomCenterToTopCenter.q;
        anchored13.b |= 1;
        bn_2.b_2 centerJustify = bn_2.b_2.CENTER_JUSTIFY;
        if (!current13.y()) {
            option13.o();
        }
        i_2 justified13 = (i_2) option13.b;
        justified13.d = centerJustify.d;
        justified13.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2.a_2 centered3 = centered2.a(option13);
        i_2.a_2 option14 = (i_2.a_2) optionDefault.o();
        bs_2.d_2 topCenterToBottomCenter = bs_2.d_2.TOP_CENTER_TO_BOTTOM_CENTER;
        if (!option14.b.y()) {
            option14.o();
        }
        ap_2 current14 = option14.b;
        i_2 anchored14 = (i_2) current14;
        anchored14.c = topCenterToBottomCenter.q;
        anchored14.b |= 1;
        if (!current14.y()) {
            option14.o();
        }
        i_2 justified14 = (i_2) option14.b;
        justified14.d = centerJustify.d;
        justified14.b |= 2;
        com.google.android.libraries.navigation.internal.afm.j_2 centeredList = (com.google.android.libraries.navigation.internal.afm.j_2) (ap_2) centered3.a(option14)
                .m();
    }

    /**
     * False both when J is absent and when its value is 0, because g returns 0 in the absent case.
     */
    public static boolean q(bs_2 feature) {
        return g(feature).longValue() != 0L;
    }

    /**
     * Takes h from the V value when V is present, even if h is 0, and ignores F in that case.
     * Otherwise it reads F's location c (the t_2 default a when null) and returns mapcore
     * h.a(location.d).c only when bit 2 of location.b is set. A null feature, or no V and no bit
     * 2, gives 0. Example: V present with h = 42 returns 42 regardless of F.
     */
    public static long a(bs_2 feature) {
        if (feature != null) {
            ap_2.h<bs_2, bd_2> extension = ah_2.V;
            ap_2.h checked = ap_2.a(extension);
            feature.a(checked);
            if (feature.w.c(checked.d)) {
                ap_2.h lookup = ap_2.a(extension);
                feature.a(lookup);
                Object value = feature.w.a(lookup.d);
                // A null raw value yields the lookup's default b; otherwise lookup.a converts the
                // stored raw value. Every reader in this file uses the same rule.
                return ((bd_2) (value == null ? lookup.b : lookup.a(value))).h;
            }
            ap_2.h lookup = ap_2.a(ah_2.F);
            feature.a(lookup);
            Object value = feature.w.a(lookup.d);
            com.google.android.libraries.navigation.internal.afr.t_2 location = ((com.google.android.libraries.navigation.internal.afo.c_2) (value
                    == null ? lookup.b : lookup.a(value))).c;
            if (location == null) {
                location = com.google.android.libraries.navigation.internal.afr.t_2.a;
            }
            // Bit 2 of location.b guards d; without it d is never read and the method returns 0.
            if ((location.b & 2) != 0) {
                return com.google.android.libraries.geo.mapcore.api.model.h.a(location.d).c;
            }
        }
        return 0L;
    }

    /**
     * Follows the same source order as a(bs_2): first the text f nested under V's i.c, then the
     * text nested under F's location c.c. Each null level is replaced by its type's default a, and
     * an empty string counts as absent. So V with empty text falls through to F, and a null
     * feature or empty text in both gives the shared aak.a_2.a value cast to as_2<String>.
     */
    public static as_2<String> b(bs_2 feature) {
        if (feature == null) {
            return (as_2<String>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
        }
        ap_2.h<bs_2, bd_2> extension = ah_2.V;
        ap_2.h checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.w.c(checked.d)) {
            ap_2.h lookup = ap_2.a(extension);
            feature.a(lookup);
            Object value = feature.w.a(lookup.d);
            com.google.android.libraries.navigation.internal.agf.a_2 outer = ((bd_2) (value == null ? lookup.b : lookup.a(value))).i;
            com.google.android.libraries.navigation.internal.ack.a_2 inner = (outer == null
                    ? com.google.android.libraries.navigation.internal.agf.a_2.a : outer).c;
            String text = (inner == null ? com.google.android.libraries.navigation.internal.ack.a_2.a : inner).f;
            if (!text.isEmpty()) {
                return as_2.c(text);
            }
        }
        ap_2.h lookup = ap_2.a(ah_2.F);
        feature.a(lookup);
        Object value = feature.w.a(lookup.d);
        com.google.android.libraries.navigation.internal.afr.t_2 location = ((com.google.android.libraries.navigation.internal.afo.c_2) (value
                == null ? lookup.b : lookup.a(value))).c;
        com.google.android.libraries.navigation.internal.agf.a_2 outer = (location == null
                ? com.google.android.libraries.navigation.internal.afr.t_2.a : location).c;
        com.google.android.libraries.navigation.internal.ack.a_2 inner = (outer == null
                ? com.google.android.libraries.navigation.internal.agf.a_2.a : outer).c;
        String text = (inner == null ? com.google.android.libraries.navigation.internal.ack.a_2.a : inner).f;
        if (!text.isEmpty()) {
            return as_2.c(text);
        }
        return (as_2<String>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
    }

    /**
     * Reads V through feature.b with no presence check; o() compares the result with ah_2.V.b to
     * tell the default apart from a set value.
     */
    public static bd_2 a(by_2 feature) {
        return feature.b(ah_2.V);
    }

    /**
     * Returns null when W is absent, whereas i() reads W without that check and returns its list
     * b.
     */
    public static com.google.android.libraries.navigation.internal.aey.e_2 c(bs_2 feature) {
        ap_2.h<bs_2, com.google.android.libraries.navigation.internal.aey.e_2> extension = ah_2.W;
        ap_2.h checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.w.c(checked.d)) {
            ap_2.h lookup = ap_2.a(extension);
            feature.a(lookup);
            Object value = feature.w.a(lookup.d);
            return (com.google.android.libraries.navigation.internal.aey.e_2) (value == null ? lookup.b : lookup.a(value));
        }
        return null;
    }

    /**
     * Returns null when the ae extension is absent; otherwise it returns the stored value or the
     * lookup default.
     */
    public static aa_2 d(bs_2 feature) {
        ap_2.h<bs_2, aa_2> extension = ah_2.ae;
        ap_2.h checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.w.c(checked.d)) {
            ap_2.h lookup = ap_2.a(extension);
            feature.a(lookup);
            Object value = feature.w.a(lookup.d);
            return (aa_2) (value == null ? lookup.b : lookup.a(value));
        }
        return null;
    }

    /**
     * Returns a bd_2 builder seeded from the builder's current V value through a(current). Changes
     * reach the feature builder only when a caller stores the built result under V again, as
     * a(bs_2.a_2, h) does.
     */
    private static bd_2.a_2 e(bs_2.a_2 builder) {
        ap_2 current = (bd_2) builder.b(ah_2.V);
        return (bd_2.a_2) ((ap_2.b_2) current.a(ap_2.g_2.e, null)).a(current);
    }

    /**
     * Returns null when M is absent. Values written by a(bs_2.a_2, afo.e_2) are read back here.
     */
    public static com.google.android.libraries.navigation.internal.afo.e_2 f(bs_2 feature) {
        ap_2.h<bs_2, com.google.android.libraries.navigation.internal.afo.e_2> extension = ah_2.M;
        ap_2.h checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.w.c(checked.d)) {
            ap_2.h lookup = ap_2.a(extension);
            feature.a(lookup);
            Object value = feature.w.a(lookup.d);
            return (com.google.android.libraries.navigation.internal.afo.e_2) (value == null ? lookup.b : lookup.a(value));
        }
        return null;
    }

    /**
     * When the metadata's c maps to FRIEND_LABEL_METADATA, this returns d cast to afm.e_2 if c is
     * exactly 4, otherwise the e_2 default a. Any other c gives null.
     */
    public static com.google.android.libraries.navigation.internal.afm.e_2 e(bs_2 feature) {
        com.google.android.libraries.navigation.internal.afm.h metadata = r(feature);
        if (com.google.android.libraries.navigation.internal.afm.h.b_2.a(metadata.c)
                == com.google.android.libraries.navigation.internal.afm.h.b_2.FRIEND_LABEL_METADATA) {
            if (metadata.c == 4) {
                return (com.google.android.libraries.navigation.internal.afm.e_2) metadata.d;
            }
            return com.google.android.libraries.navigation.internal.afm.e_2.a;
        }
        return null;
    }

    /**
     * Has no presence check, so an absent d_2.a yields the lookup default and callers such as k,
     * l, o and e read default fields rather than null.
     */
    private static com.google.android.libraries.navigation.internal.afm.h r(bs_2 feature) {
        ap_2.h lookup = ap_2.a(com.google.android.libraries.navigation.internal.afm.d_2.a);
        feature.a(lookup);
        Object value = feature.w.a(lookup.d);
        return (com.google.android.libraries.navigation.internal.afm.h) (value == null ? lookup.b : lookup.a(value));
    }

    /**
     * Returns list b of the ab extension value, using the default value's list when ab is absent.
     */
    public static List<bl_2.a_2.a_3> h(bs_2 feature) {
        ap_2.h lookup = ap_2.a(ah_2.ab);
        feature.a(lookup);
        Object value = feature.w.a(lookup.d);
        return ((bl_2.a_2) (value == null ? lookup.b : lookup.a(value))).b;
    }

    /**
     * Returns list b of the W value, using the default value's list when W is absent.
     */
    public static List<com.google.android.libraries.navigation.internal.aey.d_2> i(bs_2 feature) {
        ap_2.h lookup = ap_2.a(ah_2.W);
        feature.a(lookup);
        Object value = feature.w.a(lookup.d);
        return ((com.google.android.libraries.navigation.internal.aey.e_2) (value == null ? lookup.b : lookup.a(value))).b;
    }

    public static boolean j(bs_2 feature) {
        // Tests bit 4 of feature.h through a(int, int).
        return a(4, feature.h);
    }

    public static boolean k(bs_2 feature) {
        // Reads flag n from r's metadata, which is the default metadata when d_2.a is absent.
        return r(feature).n;
    }

    public static boolean l(bs_2 feature) {
        // Compares the kind that c maps to with PLACEMARK_METADATA.
        return com.google.android.libraries.navigation.internal.afm.h.b_2.a(r(feature).c)
                == com.google.android.libraries.navigation.internal.afm.h.b_2.PLACEMARK_METADATA;
    }

    public static boolean m(bs_2 feature) {
        // Tests bit 1 of feature.h through a(int, int).
        return a(1, feature.h);
    }

    public static boolean n(bs_2 feature) {
        // Reads flag m from the V value returned by a(by_2).
        return a((by_2) feature).m;
    }

    /**
     * Checks three sources in order: flag l of V when the V value is not the default, then the
     * mere presence of R, then flag e of r's metadata. A builder passed through b(bs_2.a_2) has e
     * set, so it passes the third test.
     */
    public static boolean o(bs_2 feature) {
        bd_2 metadata = a((by_2) feature);
        if (!metadata.equals(ah_2.V.b) && metadata.l) {
            return true;
        }
        ap_2.h lookup = ap_2.a(ah_2.R);
        feature.a(lookup);
        if (feature.w.c(lookup.d)) {
            return true;
        }
        return r(feature).e;
    }

    /**
     * True only when H is present, bit 1 of its b is set, and c maps to SPOTLIGHT_POI. A c that
     * h.a_2.a cannot map (null) is also treated as SPOTLIGHT_POI and gives true.
     */
    public static boolean p(bs_2 feature) {
        ap_2.h<bs_2, com.google.android.libraries.navigation.internal.afo.h> extension = ah_2.H;
        ap_2.h checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.w.c(checked.d)) {
            ap_2.h lookup = ap_2.a(extension);
            feature.a(lookup);
            Object value = feature.w.a(lookup.d);
            com.google.android.libraries.navigation.internal.afo.h details = (com.google.android.libraries.navigation.internal.afo.h) (value
                    == null ? lookup.b : lookup.a(value));
            if ((details.b & 1) != 0) {
                com.google.android.libraries.navigation.internal.afo.h.a_2 kind = com.google.android.libraries.navigation.internal.afo.h.a_2.a(details.c);
                if ((kind == null ? com.google.android.libraries.navigation.internal.afo.h.a_2.SPOTLIGHT_POI : kind)
                        == com.google.android.libraries.navigation.internal.afo.h.a_2.SPOTLIGHT_POI) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the shared list from field a under afm.d_2.c on the builder.
     */
    public static bs_2.a_2 c(bs_2.a_2 builder) {
        return (bs_2.a_2) builder.b(com.google.android.libraries.navigation.internal.afm.d_2.c, a);
    }

    /**
     * Sets k with bit 0x100 on the d_2.a metadata. The metadata builder comes from f(bs_2.a_2),
     * which starts from the current value, so its other fields are kept.
     */
    public static bs_2.a_2 d(bs_2.a_2 builder) {
        ap_2.b_2 metadataBuilder = f(builder);
        if (!metadataBuilder.b.y()) {
            metadataBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afm.h metadata = (com.google.android.libraries.navigation.internal.afm.h) metadataBuilder.b;
        metadata.b |= 0x100;
        metadata.k = true;
        return (bs_2.a_2) builder.b(com.google.android.libraries.navigation.internal.afm.d_2.a,
                (com.google.android.libraries.navigation.internal.afm.h) (ap_2) metadataBuilder.m());
    }

    /**
     * Same seeding step as e(bs_2.a_2), but for the d_2.a metadata.
     */
    private static com.google.android.libraries.navigation.internal.afm.h.a_2 f(bs_2.a_2 builder) {
        ap_2 current = (com.google.android.libraries.navigation.internal.afm.h) builder.b(com.google.android.libraries.navigation.internal.afm.d_2.a);
        return (com.google.android.libraries.navigation.internal.afm.h.a_2) ((ap_2.b_2) current.a(ap_2.g_2.e, null)).a(current);
    }

    /**
     * False when d_2.a is absent. Otherwise true only when the metadata's h_3 (the f default a
     * when null) has bit 2 set and a non-zero c.
     */
    public static boolean a(bs_2 feature, o_2 info) {
        ap_2.h<bs_2, com.google.android.libraries.navigation.internal.afm.h> extension = com.google.android.libraries.navigation.internal.afm.d_2.a;
        ap_2.h checked = ap_2.a(extension);
        feature.a(checked);
        if (!feature.w.c(checked.d)) {
            return false;
        }
        ap_2.h lookup = ap_2.a(extension);
        feature.a(lookup);
        Object value = feature.w.a(lookup.d);
        com.google.android.libraries.navigation.internal.afm.f details = ((com.google.android.libraries.navigation.internal.afm.h) (value
                == null ? lookup.b : lookup.a(value))).h_3;
        return ((details == null ? com.google.android.libraries.navigation.internal.afm.f.a : details).b & 2) != 0
                && (details == null ? com.google.android.libraries.navigation.internal.afm.f.a : details).c != 0;
    }

    /**
     * Returns V's j when the V value is not the default and bit 0x200 is set. Otherwise it joins
     * the e() text with the f() text when g() holds, putting one newline between them only if both
     * are non-empty. Example: "Main" and "Street" give "Main\nStreet"; an empty primary gives
     * "Street".
     */
    public static String b(by_2 feature) {
        bd_2 metadata = a(feature);
        // The equality check with ah_2.V.b keeps an unset V from supplying its default j.
        if (!metadata.equals(ah_2.V.b) && (metadata.b & 0x200) != 0) {
            return metadata.j;
        }
        bn_2 primaryText = feature.e();
        String text;
        if (primaryText.c.size() > 0) {
            text = a(primaryText);
        } else {
            text = "";
        }
        if (feature.g()) {
            bn_2 secondaryText = feature.f();
            if (secondaryText.c.size() > 0) {
                String secondary = a(secondaryText);
                // Both parts must be non-empty for the newline, so no leading or trailing newline
                // appears when one side is empty.
                if (text.length() > 0 && secondary.length() > 0) {
                    text = text + "\n";
                }
                text = text + secondary;
            }
        }
        return text;
    }

    /**
     * Concatenates the runs in c. A run with h set is preceded by a newline, and its c is appended
     * only when bit 1 of its b is set, so a run with h but no text still adds a line break.
     * Example: runs ("A"), (h, "B") give "A\nB".
     */
    private static String a(bn_2 text) {
        StringBuilder sb = new StringBuilder();
        for (bm_2 part : text.c) {
            if (part.h) {
                sb.append('\n');
            }
            boolean hasText = (part.b & 1) != 0;
            if (hasText) {
                sb.append(part.c);
            }
        }
        return sb.toString();
    }

    /**
     * Sets e with bit 1 on the d_2.a metadata, starting from the current value. o(bs_2) then
     * returns true through r(feature).e.
     */
    public static bs_2.a_2 b(bs_2.a_2 builder) {
        ap_2.b_2 metadataBuilder = f(builder);
        if (!metadataBuilder.b.y()) {
            metadataBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afm.h metadata = (com.google.android.libraries.navigation.internal.afm.h) metadataBuilder.b;
        metadata.b |= 1;
        metadata.e = true;
        return (bs_2.a_2) builder.b(com.google.android.libraries.navigation.internal.afm.d_2.a,
                (com.google.android.libraries.navigation.internal.afm.h) (ap_2) metadataBuilder.m());
    }

    /**
     * Sets d to the m_2 default and c to 2, keeping other metadata fields. c tags what d holds,
     * just as e(bs_2) casts d only when c is 4.
     */
    public static bs_2.a_2 a(bs_2.a_2 builder) {
        ap_2.b_2 metadataBuilder = f(builder);
        com.google.android.libraries.navigation.internal.afm.m_2 placemark = com.google.android.libraries.navigation.internal.afm.m_2.a;
        if (!metadataBuilder.b.y()) {
            metadataBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afm.h metadata = (com.google.android.libraries.navigation.internal.afm.h) metadataBuilder.b;
        // getClass() throws NullPointerException before any field is written if placemark is null.
        placemark.getClass();
        metadata.d = placemark;
        metadata.c = 2;
        return (bs_2.a_2) builder.b(com.google.android.libraries.navigation.internal.afm.d_2.a,
                (com.google.android.libraries.navigation.internal.afm.h) (ap_2) metadataBuilder.m());
    }

    /**
     * Writes position.c into h with bit 0x20 and position.b into g with bit 0x10 on the V value,
     * starting from the current value. a(bs_2) reads h back, so a position with c = 7 later yields
     * 7 there.
     */
    public static bs_2.a_2 a(bs_2.a_2 builder, com.google.android.libraries.geo.mapcore.api.model.h position) {
        ap_2.b_2 metadataBuilder = e(builder);
        ap_2.h extension = ah_2.V;
        long first = position.c;
        if (!metadataBuilder.b.y()) {
            metadataBuilder.o();
        }
        ap_2 current = metadataBuilder.b;
        bd_2 metadata = (bd_2) current;
        metadata.b |= 0x20;
        metadata.h = first;
        long second = position.b;
        // The mutability check is repeated before the second write because the builder may have
        // been replaced by o(); updated is re-read from metadataBuilder.b for the same reason.
        if (!current.y()) {
            metadataBuilder.o();
        }
        bd_2 updated = (bd_2) metadataBuilder.b;
        updated.b |= 0x10;
        updated.g = second;
        return (bs_2.a_2) builder.b(extension, (bd_2) (ap_2) metadataBuilder.m());
    }

    public static bs_2.a_2 a(bs_2.a_2 builder, com.google.android.libraries.navigation.internal.afo.e_2 details) {
        // Replaces the whole M value with details; f(bs_2) reads it back.
        return (bs_2.a_2) builder.b(ah_2.M, details);
    }

    public static void b(bs_2.a_2 builder, String str) {
        // Goes through the generic helper with n_2.a as the setter, so str is written into a
        // builder of the current N value and the result is stored back under N.
        a(builder, str, n_2.a);
    }

    /**
     * Writes str into c with bit 1 on the T value, starting from the current value so other fields
     * are kept.
     */
    public static void a(bs_2.a_2 builder, String str) {
        ap_2.h extension = ah_2.T;
        ap_2 current = (com.google.android.libraries.navigation.internal.afh.e_2) builder.b(extension);
        ap_2.b_2 valueBuilder = (com.google.android.libraries.navigation.internal.afh.e_2.a_2) ((ap_2.b_2) current.a(ap_2.g_2.e, null))
                .a(current);
        if (!valueBuilder.b.y()) {
            valueBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.e_2 value = (com.google.android.libraries.navigation.internal.afh.e_2) valueBuilder.b;
        // Throws NullPointerException for a null str before the builder value is changed or
        // stored.
        str.getClass();
        value.b |= 1;
        value.c = str;
        builder.b(extension, (com.google.android.libraries.navigation.internal.afh.e_2) (ap_2) valueBuilder.m());
    }

    public static void a(bs_2.a_2 builder, ak_2 value) {
        // Writes styleValue.a() into d with bit 8 on the N style through the generic helper,
        // keeping the style's other fields.
        a(builder, value, (styleBuilder, styleValue) -> {
            int number = styleValue.a();
            if (!styleBuilder.b.y()) {
                styleBuilder.o();
            }
            com.google.android.libraries.navigation.internal.afg.c_2.a_2 style = (com.google.android.libraries.navigation.internal.afg.c_2.a_2) styleBuilder.b;
            style.b |= 8;
            style.d = number;
        });
    }

    /**
     * Runs setter against a builder seeded from the current N value, then stores the built result
     * back under N. Fields the setter does not touch keep their previous values.
     */
    private static <T> void a(bs_2.a_2 builder, T t,
            com.google.android.libraries.navigation.internal.jt.b_2<com.google.android.libraries.navigation.internal.afg.c_2.a_2.a_3, T> setter) {
        ap_2.h extension = ah_2.N;
        ap_2 current = (com.google.android.libraries.navigation.internal.afg.c_2.a_2) builder.b(extension);
        ap_2.b_2 styleBuilder = (com.google.android.libraries.navigation.internal.afg.c_2.a_2.a_3) ((ap_2.b_2) current.a(ap_2.g_2.e,
                null)).a(current);
        ((com.google.android.libraries.navigation.internal.jt.b_2) setter).a(styleBuilder, t);
        builder.b(extension, (com.google.android.libraries.navigation.internal.afg.c_2.a_2) (ap_2) styleBuilder.m());
    }

    public static void a(bs_2.a_2 builder, com.google.android.libraries.navigation.internal.afg.c_2.a_2 style) {
        // Replaces the whole N value with style, unlike the setter-based writers, which edit the
        // current value.
        builder.b(ah_2.N, style);
    }

    /**
     * Returns field c of the J value when J is present, and 0 when it is absent; q(bs_2) relies on
     * this.
     */
    public static Long g(bs_2 feature) {
        ap_2.h<bs_2, com.google.android.libraries.navigation.internal.ahv.a_2.a_3> extension = ah_2.J;
        ap_2.h checked = ap_2.a(extension);
        feature.a(checked);
        if (feature.w.c(checked.d)) {
            ap_2.h lookup = ap_2.a(extension);
            feature.a(lookup);
            Object value = feature.w.a(lookup.d);
            return ((com.google.android.libraries.navigation.internal.ahv.a_2.a_3) (value == null ? lookup.b : lookup.a(value))).c;
        }
        return 0L;
    }

    /**
     * True when the two masks share any bit: a(4, 6) is true and a(4, 3) is false.
     */
    public static boolean a(int i, int i2) {
        return (i & i2) != 0;
    }
}
