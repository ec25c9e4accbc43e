/*
 * Builds a localized line from two sets of names and a year, then posts it to a TextView as
 * outlined text. A caller first hands over the view through a(TextView); until then the public
 * a(...) does nothing. The private joiner reuses one StringBuilder across calls and returns a
 * fresh String each time. The map type, a flag and format.D decide which of two colors fills the
 * text and which draws its outline. The colors and text are applied later, inside the view's post
 * queue.
 */
package com.google.android.libraries.geo.mapcore.internal.ui;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.spatialindex.aw_2;
import com.google.android.libraries.navigation.internal.rn.d_2;

import java.util.Calendar;
import java.util.Set;

public final class i_2 {
    private TextView c;
    private final Resources a;
    private final StringBuilder b;

    /**
     * Joins the items with ", " in iteration order, so {A, B} gives "A, B". An empty set returns
     * "" and leaves the buffer untouched.
     */
    private final String a(Set<String> items) {
        if (items.isEmpty()) {
            return "";
        }
        boolean isFirst = true;
        // Clears what the previous join left in the shared buffer before appending.
        if (this.b.length() > 0) {
            StringBuilder sb = this.b;
            sb.delete(0, sb.length());
        }
        for (String item : items) {
            if (!isFirst) {
                this.b.append(", ");
            }
            this.b.append(item);
            isFirst = false;
        }
        return this.b.toString();
    }

    /**
     * A null view is ignored and any earlier view is kept. A non-null view is made visible (0 is
     * View.VISIBLE) and becomes the target.
     */
    public final void a(TextView view) {
        if (view != null) {
            view.setVisibility(0);
            this.c = view;
        }
    }

    public final void a(
            Set<String> set1,
            Set<String> set2,
            int year,
            com.google.android.libraries.navigation.internal.rm.c_2 controller,
            aw_2 format,
            boolean flag) {
        // One of four format strings is chosen by which sets are empty. The arguments are passed
        // in the order each resource expects.
        String fmt;
        if (this.c != null) {
            // -1 stands for the current year
            if (year == -1) {
                // Calendar field 1 is Calendar.YEAR.
                year = Calendar.getInstance().get(1);
            }
            String joined1 = this.a(set1);
            String joined2 = this.a(set2);
            // Both sets have names: the year is passed three times, and set2's text comes before
            // set1's.
            if (!set1.isEmpty() && !set2.isEmpty()) {
                fmt = this.a.getString(
                        d_2.j,
                        Integer.valueOf(year),
                        Integer.valueOf(year),
                        joined2,
                        Integer.valueOf(year),
                        joined1);
            } else if (set1.isEmpty() && set2.isEmpty()) {
                // Neither set has names, so only the year is formatted.
                fmt = this.a.getString(d_2.k, Integer.valueOf(year));
            } else if (set2.isEmpty()) {
                // Only set1 has names.
                fmt = this.a.getString(
                        d_2.m,
                        Integer.valueOf(year),
                        Integer.valueOf(year),
                        joined1);
            } else {
                // Only set2 has names.
                fmt = this.a.getString(
                        d_2.l,
                        Integer.valueOf(year),
                        Integer.valueOf(year),
                        joined2);
            }
            // Satellite-style maps swap the text and outline colors
            if (controller != com.google.android.libraries.navigation.internal.rm.c_2.SATELLITE_HYBRID
                    && controller != com.google.android.libraries.navigation.internal.rm.c_2.SATELLITE_NO_BASEMAP
                    && (!flag || controller != com.google.android.libraries.navigation.internal.rm.c_2.ROADMAP)
                    && !format.D) {
                // Default pairing: text in color s, outline in color i. The two satellite types,
                // ROADMAP when flag is true, or format.D reverse the pair.
                this.a(
                        this.c,
                        fmt,
                        com.google.android.libraries.navigation.internal.q.a_2.s,
                        com.google.android.libraries.navigation.internal.q.a_2.i);
            } else {
                this.a(
                        this.c,
                        fmt,
                        com.google.android.libraries.navigation.internal.q.a_2.i,
                        com.google.android.libraries.navigation.internal.q.a_2.s);
            }
        }
    }

    private final void a(
            TextView textView, String str, int res1, int res2) {
        // The work runs through post, so the TextView is changed on its own thread, and the colors
        // resolve when the runnable runs.
        textView.post(() -> {
            int color1 = i_2.this.a.getColor(res1);
            int color2 = i_2.this.a.getColor(res2);
            // The outline is one density-independent pixel wide; for example, 2.0 px on a
            // density-2 screen.
            float outlineWidth = i_2.this.a
                    .getDisplayMetrics().density * 1.0F;
            textView.setTextColor(color1);
            k_2 outlineTextSpan =
                    new k_2(color2, outlineWidth, textView.getPaint());
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            // 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the span covers the whole string.
            ssb.setSpan(outlineTextSpan, 0, str.length(), 33);
            textView.setText(ssb);
        });
    }

    public i_2(Resources resources) {
        super();
        this.a = resources;
        this.b = new StringBuilder();
    }
}
