/*
 * Returns a copy of a message in which up to three settings fields (g, h, i) are filled in, each
 * only when its enable bit (2, 4 or 8) is set in destination d and its presence bit (0x10, 0x20 or
 * 0x40) is still clear. The entry list is built once from field c and shared by all three settings
 * builders. Each builder starts from the existing settings or the default instance, sets a default
 * id if none is present, applies the mode from d.c, then adds the entries. The field i builder
 * also copies the header count into its entry list. Every direct field write on a builder is
 * preceded by the y()/o() check, and m() produces the final message.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.legend.bh_2;
import com.google.android.libraries.navigation.internal.legend.bi_2;
import com.google.android.libraries.navigation.internal.legend.dm_2;
import com.google.android.libraries.navigation.internal.legend.l_2;
import com.google.android.libraries.navigation.internal.legend.n_2;
import com.google.android.libraries.navigation.internal.legend.p_2;
import com.google.android.libraries.navigation.internal.messages4.g_2;
import com.google.android.libraries.navigation.internal.messages4.i_2;
import com.google.android.libraries.navigation.internal.style.ap_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in missing settings messages on a copy of a proto message.
 */
public final class d_2 {

  static {
    new f(com.google.android.libraries.navigation.internal.afh.dj_2.a);
  }

  /**
   * Returns a copy of the given message in which each settings field that is enabled but not set
   * yet is filled in with a default id, the mode and the collected entries.
   */
  static com.google.android.libraries.navigation.internal.afh.dj_2 a(
      com.google.android.libraries.navigation.internal.afh.dj_2 itinerary) {
    // Copy the message, keeping all of its other fields.
    ap_2.b_2 itineraryBuilder =
        (com.google.android.libraries.navigation.internal.afh.dj_2.a_2)
            ((ap_2.b_2) itinerary.a(ap_2.g_2.e, null)).a(itinerary);
    // The entries are collected once, before any branch, so the three settings fields get the same
    // list; they are collected even when no branch runs.
    List<i_2.a_2> tileRefs = b(itinerary);

    bi_2 destination = itinerary.d;
    // Example: with d.b = 6 and 0x10 already set in b, field g is kept as is, field h is filled if
    // 0x20 is clear, and field i is skipped because bit 8 is off. A null d falls back to bi_2.a,
    // whose flags decide instead.
    if (((destination == null ? bi_2.a : destination).b & 2) != 0 && (itinerary.b & 0x10) == 0) {
      g_2 styleSettings = c(itinerary, tileRefs);
      // Each direct write on a builder's message is guarded by this y()/o() pair, and the same
      // guard appears before every write in this class.
      if (!itineraryBuilder.b.y()) {
        itineraryBuilder.o();
      }
      com.google.android.libraries.navigation.internal.afh.dj_2 copy =
          (com.google.android.libraries.navigation.internal.afh.dj_2) itineraryBuilder.b;
      // getClass() throws NullPointerException on a null value, so the field is never assigned
      // null.
      styleSettings.getClass();
      copy.g = styleSettings;
      // Setting the presence bit makes the check above skip this field if the result is passed
      // through again.
      copy.b |= 0x10;
    }

    destination = itinerary.d;
    if (((destination == null ? bi_2.a : destination).b & 4) != 0 && (itinerary.b & 0x20) == 0) {
      g_2 tileSettings = b(itinerary, tileRefs);
      if (!itineraryBuilder.b.y()) {
        itineraryBuilder.o();
      }
      com.google.android.libraries.navigation.internal.afh.dj_2 copy =
          (com.google.android.libraries.navigation.internal.afh.dj_2) itineraryBuilder.b;
      tileSettings.getClass();
      copy.h = tileSettings;
      copy.b |= 0x20;
    }

    destination = itinerary.d;
    if (((destination == null ? bi_2.a : destination).b & 8) != 0 && (itinerary.b & 0x40) == 0) {
      g_2 layerSettings = a(itinerary, tileRefs);
      if (!itineraryBuilder.b.y()) {
        itineraryBuilder.o();
      }
      com.google.android.libraries.navigation.internal.afh.dj_2 copy =
          (com.google.android.libraries.navigation.internal.afh.dj_2) itineraryBuilder.b;
      layerSettings.getClass();
      copy.i = layerSettings;
      copy.b |= 0x40;
    }

    return (com.google.android.libraries.navigation.internal.afh.dj_2) itineraryBuilder.m();
  }

  /*
   * Builds the settings stored in field h, setting id 68109 if no id is set and appending the
   * mode and the entries.
   */
  private static g_2 b(
      com.google.android.libraries.navigation.internal.afh.dj_2 itinerary, List<i_2.a_2> tileRefs) {
    // Starting from a copy of the existing settings keeps any id, mode or entries already stored
    // there.
    ap_2 base = itinerary.h;
    if (base == null) {
      base = g_2.a;
    }
    g_2.b_2 settings = (g_2.b_2) ((ap_2.b_2) base.a(ap_2.g_2.e, null)).a(base);
    // The default id is written only when presence bit 1 is clear, so an existing id is never
    // overwritten.
    if ((((g_2) settings.b).b & 1) == 0) {
      if (!settings.b.y()) {
        settings.o();
      }
      g_2 partial = (g_2) settings.b;
      partial.b |= 1;
      partial.c = 68109;
    }

    bi_2 destination = itinerary.d;
    // The mode is applied before the entries and only takes effect if the entry list has no mode
    // yet.
    a(settings, (destination == null ? bi_2.a : destination).c);
    // An empty entry list leaves the settings unchanged.
    a(settings, tileRefs);
    return (g_2) settings.m();
  }

  /*
   * Builds the settings stored in field g, setting id 56846 if no id is set and appending the
   * mode and the entries.
   */
  private static g_2 c(
      com.google.android.libraries.navigation.internal.afh.dj_2 itinerary, List<i_2.a_2> tileRefs) {
    // Same steps as the field h builder, but with a different source field and a different default
    // id.
    ap_2 base = itinerary.g;
    if (base == null) {
      base = g_2.a;
    }
    g_2.b_2 settings = (g_2.b_2) ((ap_2.b_2) base.a(ap_2.g_2.e, null)).a(base);
    if ((((g_2) settings.b).b & 1) == 0) {
      if (!settings.b.y()) {
        settings.o();
      }
      g_2 partial = (g_2) settings.b;
      partial.b |= 1;
      partial.c = 56846;
    }

    bi_2 destination = itinerary.d;
    a(settings, (destination == null ? bi_2.a : destination).c);
    a(settings, tileRefs);
    return (g_2) settings.m();
  }

  /*
   * Collects one entry for every nested item of the message's field c, if that field holds the
   * nested list.
   */
  private static List<i_2.a_2> b(com.google.android.libraries.navigation.internal.afh.dj_2 itinerary) {
    // Example: two nested items holding three and one signatures give four entries, in iteration
    // order. If bit 2 of the anchor is clear, the list stays empty and no settings get an entry
    // list from it.
    List<i_2.a_2> refs = new ArrayList<>();
    dm_2 anchor = itinerary.c;
    if (((anchor == null ? dm_2.a : anchor).b & 2) != 0) {
      p_2 sourcePoints = (anchor == null ? dm_2.a : anchor).d;
      for (n_2 sample : (sourcePoints == null ? p_2.a : sourcePoints).c) {
        for (l_2 signature : sample.c) {
          // Each entry gets its own builder from the default instance, and the values c and d are
          // copied with presence bits 1 and 2 set, even when a value is zero.
          ap_2.b_2 ref = (i_2.a_2.a_3) i_2.a_2.a.o();
          if (!ref.b.y()) {
            ref.o();
          }
          i_2.a_2 partial = (i_2.a_2) ref.b;
          partial.b |= 1;
          partial.c = signature.c;
          if (!ref.b.y()) {
            ref.o();
          }
          partial = (i_2.a_2) ref.b;
          partial.b |= 2;
          partial.d = signature.d;
          refs.add((i_2.a_2) ref.m());
        }
      }
    }
    return refs;
  }

  /*
   * Builds the settings stored in field i, setting id 109270 if no id is set, appending the mode
   * and the entries, and copying the count into the entry list if one is present.
   */
  private static g_2 a(
      com.google.android.libraries.navigation.internal.afh.dj_2 itinerary, List<i_2.a_2> tileRefs) {
    ap_2 base = itinerary.i;
    if (base == null) {
      base = g_2.a;
    }
    g_2.b_2 layerSettings = (g_2.b_2) ((ap_2.b_2) base.a(ap_2.g_2.e, null)).a(base);
    if ((((g_2) layerSettings.b).b & 1) == 0) {
      if (!layerSettings.b.y()) {
        layerSettings.o();
      }
      g_2 partial = (g_2) layerSettings.b;
      partial.b |= 1;
      partial.c = 109270;
    }

    bi_2 destination = itinerary.d;
    a(layerSettings, (destination == null ? bi_2.a : destination).c);
    a(layerSettings, tileRefs);

    // Bit 2 is set only when the entry list already existed or was written by the mode or entries
    // step. Without an entry list, no list is created just to hold the count.
    if ((((g_2) layerSettings.b).b & 2) != 0) {
      ap_2 labelsBase = ((g_2) layerSettings.b).d;
      if (labelsBase == null) {
        labelsBase = i_2.a;
      }
      ap_2.b_2 labels = (i_2.b_2) ((ap_2.b_2) labelsBase.a(ap_2.g_2.e, null)).a(labelsBase);
      destination = itinerary.d;
      bh_2 header = (destination == null ? bi_2.a : destination).f;
      // A missing header falls back to bh_2.a, so its c value is used as the count.
      int count = (header == null ? bh_2.a : header).c;
      if (!labels.b.y()) {
        labels.o();
      }
      i_2 partialLabels = (i_2) labels.b;
      // The count is written unconditionally and replaces any count already stored in the entry
      // list.
      partialLabels.b |= 8;
      partialLabels.e = count;
      if (!layerSettings.b.y()) {
        layerSettings.o();
      }
      g_2 partial = (g_2) layerSettings.b;
      i_2 builtLabels = (i_2) labels.m();
      builtLabels.getClass();
      partial.d = builtLabels;
      partial.b |= 2;
    }

    return (g_2) layerSettings.m();
  }

  /**
   * Adds the entries to a copy of the existing or default entry list and stores the result back
   * with bit 2 set. An empty list is skipped, so bit 2 stays untouched.
   */
  private static void a(g_2.b_2 layerSettings, List<i_2.a_2> tileRefs) {
    if (!tileRefs.isEmpty()) {
      ap_2 labelsBase = ((g_2) layerSettings.b).d;
      if (labelsBase == null) {
        labelsBase = i_2.a;
      }
      i_2.b_2 labels = (i_2.b_2) ((ap_2.b_2) labelsBase.a(ap_2.g_2.e, null)).a(labelsBase);
      labels.a(tileRefs);
      if (!layerSettings.b.y()) {
        layerSettings.o();
      }
      g_2 partial = (g_2) layerSettings.b;
      i_2 builtLabels = (i_2) labels.m();
      builtLabels.getClass();
      partial.d = builtLabels;
      partial.b |= 2;
    }
  }

  /* Sets the mode on the entry list, unless the mode is unknown or already set. */
  private static void a(g_2.b_2 labels, int mode) {
    // A mode number that agm.b_2.a does not map returns null, and then nothing is changed.
    com.google.android.libraries.navigation.internal.agm.b_2 zoomMode =
        com.google.android.libraries.navigation.internal.agm.b_2.a(mode);
    if (zoomMode != null) {
      i_2 current = ((g_2) labels.b).d;
      // An existing mode (bit 1 set) is kept; the mode is written only into an entry list that
      // lacks one.
      if (((current == null ? i_2.a : current).b & 1) == 0) {
        ap_2 base = ((g_2) labels.b).d;
        if (base == null) {
          base = i_2.a;
        }
        ap_2.b_2 optimization = (i_2.b_2) ((ap_2.b_2) base.a(ap_2.g_2.e, null)).a(base);
        if (!optimization.b.y()) {
          optimization.o();
        }
        i_2 partial = (i_2) optimization.b;
        partial.c = zoomMode.a;
        partial.b |= 1;
        if (!labels.b.y()) {
          labels.o();
        }
        g_2 partialSettings = (g_2) labels.b;
        i_2 builtLabels = (i_2) optimization.m();
        builtLabels.getClass();
        partialSettings.d = builtLabels;
        partialSettings.b |= 2;
      }
    }
  }

  d_2(c_2 tag) {}
}
