/*
 * Resolves the style (ah_2) of map features, label elements and whole tiles from the gt_2 style
 * table. A source is picked in priority order: a named style from the object's extension, then
 * flag-selected ids or entries. The chosen bq_2 is then evaluated at a zoom clamped to zero or
 * more. Ids go through the tile's own style set when tile.i() is non-null, otherwise through the
 * shared table. The nested a_2 and b_2 cache per-style matchers and per-tile derived ids used for
 * feature-type checks.
 */
package com.google.android.libraries.navigation.internal.qg;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.legend.bm_2;
import com.google.android.libraries.navigation.internal.legend.bn_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;
import com.google.android.libraries.navigation.internal.legend.cc_2;
import com.google.android.libraries.navigation.internal.legend.cd_2;
import com.google.android.libraries.navigation.internal.legend.p_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.ajc.dc_2;
import com.google.android.libraries.navigation.internal.ajc.dd_2;
import com.google.android.libraries.navigation.internal.labels.dr_2;
import com.google.android.libraries.navigation.internal.labels.dt_2;
import com.google.android.libraries.navigation.internal.labels.eo_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;
import com.google.android.libraries.navigation.internal.qv.i_2;
import com.google.android.libraries.navigation.internal.spatialindex.ah_2;
import com.google.android.libraries.navigation.internal.spatialindex.aj_2;
import com.google.android.libraries.navigation.internal.spatialindex.bc_2;
import com.google.android.libraries.navigation.internal.spatialindex.bq_2;
import com.google.android.libraries.navigation.internal.spatialindex.bz_2;
import com.google.android.libraries.navigation.internal.spatialindex.y_2;

class cs_2 implements com.google.android.libraries.navigation.internal.qv.g_2 {

  private static final com.google.android.libraries.navigation.internal.aao.g_2 a =
      com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/qg/cs");

  private static final dr_2 b = dt_2.b;

  private final gt_2 c;

  cs_2(gt_2 styleTable) {
    c = styleTable;
  }

  @Override
  public final i_2 a() {
    // Each call builds a new a_2, so its matcher cache is not shared between callers.
    return new a_2(c);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.abk.h b(ep_2 tile) {
    return tile.i() != null ? tile.i().f : com.google.android.libraries.navigation.internal.abk.h.a;
  }

  @Override
  public final ah_2 a(bm_2 feature, ep_2 tile, int zoom) {
    return a(feature, tile, dc_2.a(eo_2.a(tile.t())), zoom);
  }

  @Override
  public final ah_2 a(bm_2 feature, ep_2 tile, dd_2 transforms, int zoom) {
    // Negative zooms are clamped, so zoom -3 evaluates the style at 0.
    zoom = Math.max(0, zoom);
    bs_2 tileStyle = tile.t();
    // Reads the style-name extension, falling back to its default value.
    ap_2.h nameExtension = ap_2.a(cd_2.e);
    feature.a(nameExtension);
    Object nameValue = feature.w.a(nameExtension.d);
    cc_2 styleName = (cc_2) (nameValue == null ? nameExtension.b : nameExtension.a(nameValue));
    bq_2 style;
    // A non-zero named-style id wins over every flag. It is looked up with the table's default id
    // c.b() and then mapped through the transforms.
    if (styleName.c != 0) {
      style = a(Long.valueOf(c.a(styleName.c, c.b()).b), transforms,
          c);
      b.a(tileStyle)
          .a("Resolved named style id=%s to %s (transforms=%s)", Integer.valueOf(styleName.c),
              Long.valueOf(style.b), transforms);
    } else if ((feature.b & 16) != 0) {
      // Bit 16 selects a sub-style: feature.g goes to the tile's top-level style, and the id it
      // yields is resolved with dc_2.a instead of the caller's transforms.
      style = a(
          a(tile, transforms).b(feature.g), tile, dc_2.a, c);
      b.a(tileStyle)
          .a("Resolved sub style id=%s to %s (transforms=%s)",
              Integer.valueOf(feature.g), Long.valueOf(style.b), transforms);
    } else if ((feature.b & 4) != 0) {
      // With bit 8 also set, a tile style set whose a differs from feature.f yields the empty
      // style, and with no tile set the check is skipped. Example: feature.b = 12, tile.i().a = 5,
      // feature.f = 7 returns bq_2.a.a().
      if (((feature.b & 8) != 0?1:0) != 0
          && tile.i() != null
          && tile.i().a != feature.f) {
        return bq_2.a.a();
      }
      // Flags are tested in the order 16, 4, 2, so feature.b = 6 resolves feature.e here and never
      // reads feature.d.
      style = a(feature.e, tile,
          transforms, c);
      if (feature.e != style.b) {
        b.a(tileStyle).a("Resolved id=%s to %s (transforms=%s)", Long.valueOf(feature.e),
            Long.valueOf(style.b), transforms);
      }
    } else {
      // With none of bits 16, 4 or 2 set, the feature gets the empty style.
      if ((feature.b & 2) == 0
      ) {
        return bq_2.a.a();
      }
      // Bit 2 looks up feature.d in the table entry for tile.c(), and no transforms are applied.
      style = c.b(tile.c())
          .a(feature.d);
    }
    ah_2 result = style.a((float) zoom);
    ap_2.h<bs_2, com.google.android.libraries.navigation.internal.afm.a_2> tileExtension =
        com.google.android.libraries.navigation.internal.afm.d_2.b;
    // Bit 2 of the tile extension's b gates the overrides. A missing extension falls back to its
    // default value, and a null d falls back to afm.b_2.a.
    ap_2.h flagsExtension = ap_2.a(tileExtension);
    tileStyle.a(flagsExtension);
    Object flagsValue = tileStyle.w.a(flagsExtension.d);
    // Applies the tile-level style overrides when the extension carries them.
    if ((((com.google.android.libraries.navigation.internal.afm.a_2)
        (flagsValue == null ? flagsExtension.b : flagsExtension.a(flagsValue))).b & 2) != 0) {
      ap_2.h overridesExtension = ap_2.a(tileExtension);
      tileStyle.a(overridesExtension);
      Object overridesValue = tileStyle.w.a(overridesExtension.d);
      com.google.android.libraries.navigation.internal.afm.b_2 overrides =
          ((com.google.android.libraries.navigation.internal.afm.a_2)
              (overridesValue == null ? overridesExtension.b : overridesExtension.a(overridesValue))).d;
      result = a(overrides != null ? overrides
          : com.google.android.libraries.navigation.internal.afm.b_2.a, result);
    }
    return result;
  }

  @Override
  public final ah_2 a(bn_2 element, ep_2 tile, int zoom) {
    bs_2 tileStyle = tile.t();
    zoom = Math.max(0, zoom);
    dd_2 transforms =
        dc_2.a(eo_2.a(tileStyle));
    // Reads the style-name extension, falling back to its default value.
    ap_2.h nameExtension = ap_2.a(cd_2.d);
    element.a(nameExtension);
    Object nameValue = element.w.a(nameExtension.d);
    cc_2 styleName =
        (cc_2) (nameValue == null ? nameExtension.b : nameExtension.a(nameValue));
    ah_2 style;
    // Elements use the same order with bits 2 (element.e) and 1 (element.d) but have no sub-style
    // or tile-set check, and tile-level overrides are not applied.
    if (styleName.c != 0) {
      style = a(Long.valueOf(c.a(styleName.c, c.b()).b), transforms,
          c).a((float) zoom);
    } else if ((element.b & 2) != 0) {
      style = a(element.e, tile,
          transforms, c).a((float) zoom);
    } else if ((element.b & 1) != 0) {
      style = c.b(tile.c())
          .a(element.d).a((float) zoom);
    } else {
      style = bq_2.a.a();
    }

    return style;
  }

  @Override
  public final ah_2 a(ep_2 tile, dd_2 transforms, int zoom) {
    zoom = Math.max(0, zoom);
    bq_2 style = a(tile, transforms);
    if (style.b != -1L) {
      b.a(tile.t()).a("Using top-level style with id=%d", Long.valueOf(style.b));
    }

    return style.a((float) zoom);
  }

  /**
   * Only styles for which x() holds are changed. Bit 1 of overrides.b applies d(overrides.c) and
   * bit 2 applies a(overrides.d) to the builder from style.n, and the rebuilt part replaces l in a
   * copy of the style. Example: overrides.b = 3 applies both, and 0 rebuilds the style with no
   * change.
   */
  private static ah_2 a(com.google.android.libraries.navigation.internal.afm.b_2 overrides, ah_2 style) {
    if (style.x()) {
      bz_2 strokeBuilder = style.n.h();
      if ((overrides.b & 1) != 0) {
        strokeBuilder.d(overrides.c);
      }

      if ((overrides.b & 2) != 0) {
        strokeBuilder.a(overrides.d);
      }

      aj_2 styleBuilder = style.g();
      styleBuilder.l = strokeBuilder.a();
      style = styleBuilder.a();
    }

    return style;
  }

  /**
   * Tile top-level source: a named style, else field m when tile-style bit 8192 is set, else l
   * looked up in the table entry for tile.c() when bit 4096 is set, else bq_2.a.
   */
  private final bq_2 a(ep_2 tile, dd_2 transforms) {
    bs_2 tileStyle = tile.t();
    cc_2 styleName =
        tile.u();
    bq_2 style = bq_2.a;
    if (styleName.c != 0) {
      style = a(Long.valueOf(c.a(styleName.c, c.b()).b), transforms,
          c);
      b.a(tileStyle)
          .a("Resolved named style id=%s to %s (transforms=%s)", Integer.valueOf(styleName.c),
              Long.valueOf(style.b), transforms);
    } else if ((tileStyle.b & 8192) != 0) {
      style = a(tileStyle.m, tile, transforms, c);
      if (tileStyle.m != style.b) {
        b.a(tileStyle).a("Resolved id=%s to %s (transforms=%s)", Long.valueOf(tileStyle.m),
            Long.valueOf(style.b), transforms);
      }
    } else if ((tileStyle.b & 4096) != 0) {
      style = c.b(tile.c())
          .a(tileStyle.l);
    }
    return style;
  }

  /**
   * Maps the id through the tile's own id map e and style set d when tile.i() is present,
   * otherwise through the shared table with the given transforms.
   */
  private static bq_2 a(long styleId, ep_2 tile,
      dd_2 transforms,
      gt_2 styleTable) {
    y_2.a_2 tileStyles = tile.i();
    if (tileStyles != null) {
      return a(Long.valueOf(styleId), transforms, tileStyles.d, tileStyles.e);
    } else {
      return styleTable.b(Long.valueOf(styleTable.a(styleId, transforms)).longValue());
    }
  }

  private static bq_2 a(Long styleId, dd_2 transforms,
      com.google.android.libraries.navigation.internal.rf.bs_2 styleSet, bc_2 idMap) {
    styleId = gt_2.a(styleId.longValue(), transforms, idMap);
    return gt_2.a(Long.valueOf(styleId).longValue(), styleSet);
  }

  private static bq_2 a(Long styleId, dd_2 transforms,
      gt_2 styleTable) {
    styleId = styleTable.a(styleId.longValue(), transforms);
    return styleTable.b(Long.valueOf(styleId).longValue());
  }

  @Override
  public final ef_2<Integer, Integer> a(ep_2 tile) {
    return tile.i() != null ? tile.i().g
        : (ef_2<Integer, Integer>) (ef_2) kw_2.b;
  }

  @Override
  public final ah_2 a(ep_2 tile, int zoom) {
    return com.google.android.libraries.navigation.internal.qv.f.a(this, tile, zoom);
  }

  /**
   * Checks feature types on a tile with the matcher for the tile's effective style id. Matchers
   * are created lazily per id and kept for the life of this object.
   */
  private static final class a_2 implements i_2 {

    private final int a;

    private final b_2 b;

    private final gt_2 c;

    private final cu_2 d;

    private final SparseArray<cu_2> e;

    a_2(gt_2 styleTable) {
      // The table's default id gets its matcher at once, held both in d and in the cache.
      a = styleTable.b();
      b = new b_2(styleTable, a);
      c = styleTable;
      d = a(styleTable, a, b);
      e = new SparseArray(3);
      e.put(a, d);
    }

    private final cu_2 a(int styleId) {
      cu_2 matcher;
      // The default id and -1 both map to the default matcher. Any other id is built once and then
      // reused, so a second query for id 7 hits the SparseArray.
      if (styleId != a && styleId != -1) {
        matcher = (cu_2) e.get(styleId);
        if (matcher == null) {
          matcher = a(c, styleId, b);
          e.put(styleId, matcher);
        }
        return matcher;
      } else {
        return d;
      }
    }

    private static cu_2 a(gt_2 styleTable, int styleId, b_2 idCache) {
      com.google.android.libraries.navigation.internal.rf.h rules = styleTable.a(styleId);
      cu_2 matcher;
      // Without rules for the id, cv_2 checks only the tile style's q. With rules, cw_2 can also
      // consult them by the tile's resolved id.
      if (rules == null) {
        matcher = new cv_2();
      } else {
        matcher = new cw_2(idCache, rules);
      }

      return matcher;
    }

    @Override
    public final boolean a(ep_2 tile, p_2 featureType) {
      return a(b.a(tile)).a(tile, featureType);
    }

  }

  /**
   * Caches two ids derived from the last tile seen: d, the style id to use, and c, the resolved id
   * read by cw_2. Both getters are synchronized and recompute only when the tile changes.
   */
  static final class b_2 {

    private int c;

    private int d;

    private ep_2 e = null;

    private final gt_2 a;

    private final int b;

    b_2(gt_2 styleTable, int defaultStyleId) {
      a = styleTable;
      b = defaultStyleId;
    }

    final synchronized int a(ep_2 tile) {
      // The comparison is by identity, so an equal but distinct tile object still triggers a
      // recomputation.
      if (e != tile) {
        e = tile;
        a();
      }

      return d;
    }

    final synchronized int b(ep_2 tile) {
      if (e != tile) {
        e = tile;
        a();
      }

      return c;
    }

    private final void a() {
      av_2.a(e);
      ep_2 tile = e;
      cc_2 styleName = tile.u();
      bs_2 tileStyle = tile.t();
      int styleId;
      // A named style forces the default id. Otherwise tile.X() is used, with -1 also falling back
      // to the default. Example: with default 4, tile.X() = 9 gives d = 9 and tile.X() = -1 gives
      // d = 4.
      if (styleName.c == 0) {
        styleId = tile.X();
      } else {
        styleId = -1;
      }

      d = styleId == -1 ? b : styleId;
      dd_2 transforms =
          dc_2.a(eo_2.a(tileStyle));
      long resolvedId;
      // c comes from the named style when present. Otherwise it comes from m through the tile's
      // own id map when bit 8192 is set and the tile has a style set. In every other case it is
      // -1.
      if (styleName.c != 0) {
        resolvedId = a.a(styleName.c, d).b;
      } else if ((tileStyle.b & 8192) != 0) {
        y_2.a_2 tileStyles = e.i();
        if (tileStyles != null) {
          resolvedId = gt_2.a(tileStyle.m, transforms, tileStyles.e);
        } else {
          resolvedId = -1L;
        }
      } else {
        resolvedId = -1L;
      }

      c = (int) resolvedId;
    }

  }

}
