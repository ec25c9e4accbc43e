/*
 * Builds the pi.ap_2 results returned for tiles. a() builds one for the base style: a minimal tile
 * style at the stored position, with a centered element and one render flag, or cl_2.b when there
 * is no base style. a(tile, cq_2, map type) picks between the owner's two tile builders. A tile is
 * instead wrapped unchanged when its g().d() check fails or it uses spotlight highlighting.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.legend.a_2;
import com.google.android.libraries.navigation.internal.legend.bm_2;
import com.google.android.libraries.navigation.internal.legend.bn_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;
import com.google.android.libraries.navigation.internal.legend.by_2;
import com.google.android.libraries.navigation.internal.styling.ak_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.pi.ap_2;
import com.google.android.libraries.navigation.internal.labelstyle.l_2;
import com.google.android.libraries.navigation.internal.labelstyle.p_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;
import com.google.android.libraries.navigation.internal.spatialindex.aw_2;

final class ct_2 {

  private final cl_2 c;

  private final z_2 a;

  private final bm_2 b;

  public ct_2(cl_2 owner, z_2 position, bm_2 baseStyle) {
    c = owner;
    a = position;
    b = null;
  }

  public final ap_2 a() {
    ap_2 result;
    if (b != null) {
      // Each message is edited through its builder. The y()/o() check runs before every direct
      // field write, and each write also sets a bit in b, such as bit 1 on the position for c.
      bs_2.a_2 tileBuilder = (bs_2.a_2) bs_2.a.o();
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2 positionBuilder
          = (a_2.b_2) a_2.a.o();
      com.google.android.libraries.navigation.internal.afh.d_2 point = p_2.a(a);
      if (!positionBuilder.b.y()) {
        positionBuilder.o();
      }

      a_2 position = (a_2) positionBuilder.b;
      point.getClass();
      position.c = point;
      position.b |= 1;
      if (!tileBuilder.b.y()) {
        tileBuilder.o();
      }

      bs_2 tileStyle = (bs_2) tileBuilder.b;
      a_2 builtPosition
          = (a_2) (com.google.android.libraries.navigation.internal.agt.ap_2) positionBuilder.m();
      builtPosition.getClass();
      // The position is stored in field e with bit 8, and then h is set to 1 with bit 64.
      tileStyle.e = builtPosition;
      tileStyle.b |= 8;
      if (!tileBuilder.b.y()) {
        tileBuilder.o();
      }

      tileStyle = (bs_2) tileBuilder.b;
      tileStyle.b |= 64;
      tileStyle.h = 1;
      // The element starts from the base style, is set to center justification and is stored in
      // field c with bit 1.
      positionBuilder = ((bn_2.a_2) bn_2.a.o()).a(b);
      bn_2.b_2 justification = bn_2.b_2.CENTER_JUSTIFY;
      if (!positionBuilder.b.y()) {
        positionBuilder.o();
      }

      bn_2 element = (bn_2) positionBuilder.b;
      element.f = justification.d;
      element.b |= 4;
      if (!tileBuilder.b.y()) {
        tileBuilder.o();
      }

      tileStyle = (bs_2) tileBuilder.b;
      element = (bn_2) (com.google.android.libraries.navigation.internal.agt.ap_2) positionBuilder.m();
      element.getClass();
      tileStyle.c = element;
      tileStyle.b |= 1;
      // l_2.b wraps the tile builder so that the afm.d_2.a extension can be set, here to an afm.h
      // with j true and bit 128.
      bs_2.a_2 extendedBuilder = l_2.b(tileBuilder);
      com.google.android.libraries.navigation.internal.agt.ap_2.h renderExtension
          = com.google.android.libraries.navigation.internal.afm.d_2.a;
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2 renderBuilder
          = (com.google.android.libraries.navigation.internal.afm.h.a_2)
              com.google.android.libraries.navigation.internal.afm.h.a.o();
      if (!renderBuilder.b.y()) {
        renderBuilder.o();
      }

      com.google.android.libraries.navigation.internal.afm.h renderOptions
          = (com.google.android.libraries.navigation.internal.afm.h) renderBuilder.b;
      renderOptions.b |= 128;
      renderOptions.j = true;
      extendedBuilder.b(renderExtension,
          (com.google.android.libraries.navigation.internal.afm.h)
              (com.google.android.libraries.navigation.internal.agt.ap_2) renderBuilder.m());
      // The finished tile style goes to eq_2.a with two values from the owner's cl_2.a(c) and a
      // qo.cs_2 value built from the position. The result is flagged true.
      result = new ap_2(
          com.google.android.libraries.navigation.internal.qo.eq_2
              .a((bs_2) (com.google.android.libraries.navigation.internal.agt.ap_2) extendedBuilder.m(),
                  cl_2.a(c).c(), cl_2.a(c).c.a(),
                  com.google.android.libraries.navigation.internal.qo.cs_2.a(
                      com.google.android.libraries.navigation.internal.rf.d_2.a(a), null)),
          true);
    } else {
      result = cl_2.b;
    }

    return result;
  }

  public final ap_2 a(ep_2 tile, cq_2 query,
      ak_2.b_2 mapType) {
    boolean notSatellite;
    ap_2 result;
    // notSatellite is false only for ROADMAP_SATELLITE. The second flag comes from the map type's
    // aw_2 entry.
    if (mapType != ak_2.b_2.ROADMAP_SATELLITE) {
      notSatellite = true;
    } else {
      notSatellite = false;
    }

    boolean mapTypeFlag = aw_2.a(mapType).D;
    boolean highlighted = cl_2.access$18200(tile);
    // When a(tile) holds, the shorter builder is used, which receives neither map-type flag nor
    // the query. Both builders get !highlighted as their last argument.
    if (tile.g().d()
        && tile.aa() != u_2.GMM_SPOTLIGHT_HIGHLIGHTING) {
      result = !a(tile) ?
          cl_2.a(c, tile, notSatellite, mapTypeFlag, a, query, highlighted, !highlighted) :
          cl_2.a(c, tile, a, !highlighted);
    } else {
      result = new ap_2(tile, true);
    }

    return result;
  }

  /**
   * True when the owner's d check and tile.L() both hold, or when bit 4 is set in the l_2 view of
   * the tile style.
   */
  private final boolean a(ep_2 tile) {
    boolean matches;
    if (cl_2.d(c) && tile.L()) {
      matches = true;
    } else {
      matches = false;
    }

    if (matches) {
      return true;
    } else {
      if ((l_2.a((by_2) tile.t()).b & 4) != 0) {
        matches = true;
      } else {
        matches = false;
      }

      return matches;
    }

  }

}
