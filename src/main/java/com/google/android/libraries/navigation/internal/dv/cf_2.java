/*
 * Builds map overlay shapes for incidents, turns and display states, and moves those shapes
 * through calls on the renderer c. b() turns each input into a message, asks c for a shape and
 * collects the shapes in g. For incidents it also collects icon frames from d in f_2. a() passes
 * every shape in g to c.c and parks it in h_3, and d() passes parked shapes to c.b and returns
 * them to g. c() runs d() first, then passes all of g to c.a and every frame to d.a, which leaves
 * both lists empty; the lists are guarded by the object's monitor, but the renderer and frame
 * calls run outside it.
 */
package com.google.android.libraries.navigation.internal.dv;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.legend.ah_2;
import com.google.android.libraries.navigation.internal.legend.cg_2;
import com.google.android.libraries.navigation.internal.legend.eq_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.messages6.fx_2;
import com.google.android.libraries.navigation.internal.render2.an;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class cf_2 {
    /**
     * Frames made for incident icons by a(bx_2); c() hands each one to d.a and clears the list.
     */
    private final List<com.google.android.libraries.navigation.internal.pi.w_2> f_2 = new ArrayList<>();
    /**
     * Shapes built by b() or returned by d(); a() and c() drain it.
     */
    private final List<com.google.android.libraries.navigation.internal.pi.s_2> g = new ArrayList<>();
    /**
     * Shapes that a() has passed to c.c; d() passes them to c.b and moves them back to g.
     */
    private final List<com.google.android.libraries.navigation.internal.pi.s_2> h_3 = new ArrayList<>();
    /**
     * Display states that b() turns into shapes, one shape per element.
     */
    private eb_2<ay_2> i = eb_2.h();
    /**
     * Incidents that b() turns into shapes, one shape per element.
     */
    private final eb_2<fx_2.a_2> a;
    /**
     * Turns; b() builds a shape only for those whose c() returns true.
     */
    private final eb_2<v_2> b;
    /**
     * Builds shapes from messages and receives the a, b and c calls that c(), d() and a() make on
     * those shapes.
     */
    private final an c;
    /**
     * Looks up styles by id or by layout, builds frames, and receives the frames that c()
     * releases.
     */
    private final com.google.android.libraries.navigation.internal.pi.bn_2 d;
    /**
     * Read only by a(fx_2.a_2), where true gives every incident the same category id.
     */
    private final boolean e;

    public cf_2(eb_2<fx_2.a_2> incidents, eb_2<v_2> turns, an renderer,
            com.google.android.libraries.navigation.internal.pi.bn_2 frameFactory, boolean useLegacyStyle) {
        this.a = incidents;
        this.b = turns;
        this.c = renderer;
        this.d = frameFactory;
        // The flag argument selects whether the fixed style is used.
        this.e = useLegacyStyle;
    }

    public final synchronized void a(eb_2<ay_2> displayStates) {
    }

    // Builds overlays for every incident, every turn with c() set and every display state.
    public final synchronized void b() {
        // Incidents are handled first, then turns, then display states, so g receives shapes in
        // that order.
        eb_2<fx_2.a_2> incidents = this.a;
        int incidentCount = incidents.size();
        for (int index = 0; index < incidentCount; index++) {
            // Each builder appends its shape to g; if one throws midway, the shapes built before
            // it stay in g.
            a((fx_2.a_2) incidents.get(index));
        }
        eb_2<v_2> turns = this.b;
        int turnCount = turns.size();
        for (int index = 0; index < turnCount; index++) {
            v_2 turn = (v_2) turns.get(index);
            if (turn.c()) {
                a(turn);
            }
        }
        eb_2<ay_2> displayStates = this.i;
        int displayStateCount = displayStates.size();
        for (int index = 0; index < displayStateCount; index++) {
            a((ay_2) displayStates.get(index));
        }
    }

    /**
     * Releases everything. d() runs first so that shapes parked in h_3 are back in g and released
     * too; then each shape goes to c.a, each frame goes to d.a, and both lists end empty.
     */
    public final void c() {
        d();
        eb_2 shapes;
        // The list is read and cleared under the lock, while the renderer calls below run without
        // holding it.
        synchronized (this) {
            shapes = eb_2.a(this.g);
            this.g.clear();
        }
        int size = shapes.size();
        for (int index = 0; index < size; index++) {
            this.c.a((com.google.android.libraries.navigation.internal.pi.s_2) shapes.get(index));
        }
        List<com.google.android.libraries.navigation.internal.pi.w_2> frames;
        synchronized (this) {
            // Frames are copied into a new list before f_2 is cleared, so a frame added during the
            // loop waits for the next c().
            frames = new ArrayList<>(this.f_2);
            this.f_2.clear();
        }
        for (com.google.android.libraries.navigation.internal.pi.w_2 frame : frames) {
            this.d.a(frame);
        }
    }

    /**
     * Returns shapes from h_3 to g, calling c.b on each one; with nothing parked it makes no
     * renderer call and leaves g unchanged.
     */
    public final void d() {
        eb_2 shapes;
        synchronized (this) {
            shapes = eb_2.a(this.h_3);
            this.h_3.clear();
        }
        int size = shapes.size();
        for (int index = 0; index < size; index++) {
            this.c.b((com.google.android.libraries.navigation.internal.pi.s_2) shapes.get(index));
        }
        // Between the two locked blocks the shapes are in neither list; once added back, the next
        // a() or c() drains them.
        synchronized (this) {
            this.g.addAll(shapes);
        }
    }

    /**
     * Works in the reverse direction of d(): each shape in g goes to c.c and is parked in h_3. A
     * second call in a row finds g empty and does nothing until b() or d() refills it.
     */
    public final void a() {
        eb_2 shapes;
        synchronized (this) {
            shapes = eb_2.a(this.g);
            this.g.clear();
        }
        int size = shapes.size();
        for (int index = 0; index < size; index++) {
            this.c.c((com.google.android.libraries.navigation.internal.pi.s_2) shapes.get(index));
        }
        synchronized (this) {
            this.h_3.addAll(shapes);
        }
    }

    /**
     * Builds a message for one display state: an anchor at displayState.a(), an icon from the
     * style d gives for ay_2.a, h set to 1, a category extension holding ay_2.b.a(), and an
     * options extension whose settings carry displayState.b(). Unlike the incident and turn
     * builders, it does not call i() on the shape.
     */
    private final com.google.android.libraries.navigation.internal.pi.s_2 a(ay_2 displayState) {
        com.google.android.libraries.navigation.internal.po.a_2 style = this.d.a(ay_2.a);
        com.google.android.libraries.navigation.internal.afh.bs_2.a_2 builder = (com.google.android.libraries.navigation.internal.afh.bs_2.a_2) com.google.android.libraries.navigation.internal.afh.bs_2.a.o();
        ap_2.b_2 anchorBuilder = (com.google.android.libraries.navigation.internal.afh.a_2.b_2) com.google.android.libraries.navigation.internal.afh.a_2.a.o();
        com.google.android.libraries.navigation.internal.afh.d_2 position = com.google.android.libraries.navigation.internal.pk.p_2.a(displayState.a());
        // Each direct write to a builder's b below follows this y() check and o() call on that
        // same builder.
        if (!anchorBuilder.b.y()) {
            anchorBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.a_2 anchor = (com.google.android.libraries.navigation.internal.afh.a_2) anchorBuilder.b;
        // A null position from p_2.a stops the build with NullPointerException before anything is
        // added to g.
        if (position == null) {
            throw new NullPointerException();
        }
        anchor.c = position;
        // Each field write is paired with OR-ing one bit into b: here 1 goes with c, and on the
        // outer message 8 goes with e.
        anchor.b |= 1;
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 label = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        com.google.android.libraries.navigation.internal.afh.a_2 builtAnchor = (com.google.android.libraries.navigation.internal.afh.a_2) (ap_2) anchorBuilder.m();
        if (builtAnchor == null) {
            throw new NullPointerException();
        }
        label.e = builtAnchor;
        label.b |= 8;
        ap_2.b_2 iconBuilder = ((com.google.android.libraries.navigation.internal.afh.bn_2.a_2) com.google.android.libraries.navigation.internal.afh.bn_2.a.o())
                .a(style.c());
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 labelWithIcon = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        com.google.android.libraries.navigation.internal.afh.bn_2 icon = (com.google.android.libraries.navigation.internal.afh.bn_2) (ap_2) iconBuilder.m();
        if (icon == null) {
            throw new NullPointerException();
        }
        labelWithIcon.c = icon;
        labelWithIcon.b |= 1;
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 labelWithZoom = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        // Bit 64 goes with field h, which is set to 1 here and for incidents, while turns use 17.
        labelWithZoom.b |= 64;
        labelWithZoom.h = 1;
        ap_2.h categoryExtension = ah_2.N;
        ap_2.b_2 categoryBuilder = (com.google.android.libraries.navigation.internal.afg.c_2.a_2.a_3) com.google.android.libraries.navigation.internal.afg.c_2.a_2.a.o();
        int categoryId = ay_2.b.a();
        if (!categoryBuilder.b.y()) {
            categoryBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afg.c_2.a_2 category = (com.google.android.libraries.navigation.internal.afg.c_2.a_2) categoryBuilder.b;
        category.b |= 8;
        category.d = categoryId;
        // builder.b(extension, value) attaches the category message as extension N and returns the
        // builder that the options extension is added to next.
        ap_2.d_2 withCategory = (com.google.android.libraries.navigation.internal.afh.bs_2.a_2) builder.b(categoryExtension,
                (com.google.android.libraries.navigation.internal.afg.c_2.a_2) (ap_2) categoryBuilder.m());
        ap_2.h optionsExtension = ah_2.M;
        ap_2.b_2 optionsBuilder = (com.google.android.libraries.navigation.internal.afo.e_2.a_2) com.google.android.libraries.navigation.internal.afo.e_2.a.o();
        ap_2.b_2 settingsBuilder = (com.google.android.libraries.navigation.internal.afr.ad_2.b_2) com.google.android.libraries.navigation.internal.afr.ad_2.d.o();
        boolean enabled = displayState.b();
        if (!settingsBuilder.b.y()) {
            settingsBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afr.ad_2 settings = (com.google.android.libraries.navigation.internal.afr.ad_2) settingsBuilder.b;
        // Settings keep their bits in the word e, with 16 paired to field l.
        settings.e |= 16;
        settings.l = enabled;
        com.google.android.libraries.navigation.internal.afr.ad_2 builtSettings = (com.google.android.libraries.navigation.internal.afr.ad_2) (ap_2) settingsBuilder.m();
        if (!optionsBuilder.b.y()) {
            optionsBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afo.e_2 options = (com.google.android.libraries.navigation.internal.afo.e_2) optionsBuilder.b;
        if (builtSettings == null) {
            throw new NullPointerException();
        }
        options.c = builtSettings;
        options.b |= 1;
        com.google.android.libraries.navigation.internal.afh.bs_2 message = (com.google.android.libraries.navigation.internal.afh.bs_2) (ap_2) ((com.google.android.libraries.navigation.internal.afh.bs_2.a_2) withCategory.b(optionsExtension,
                (com.google.android.libraries.navigation.internal.afo.e_2) (ap_2) optionsBuilder.m())).m();
        // The shape uses lat/lng E7 world encoding; adding it to g needs the monitor, which b()
        // holds.
        com.google.android.libraries.navigation.internal.pi.s_2 shape = this.c.b(message, eq_2.WORLD_ENCODING_LAT_LNG_E7);
        this.g.add(shape);
        return shape;
    }

    /**
     * Builds a message for one turn. It starts from the template d returns for the micro landmark
     * label layout, where the other builders start from an empty message. It sets the anchor, icon
     * and text from turn.a(), adds a details extension, sets j and h by turn kind, and calls i()
     * on the shape before adding it to g.
     */
    private final com.google.android.libraries.navigation.internal.pi.s_2 a(v_2 turn) {
        // 168 and 166 are the fallback style ids when the turn has none.
        com.google.android.libraries.navigation.internal.po.a_2 labelStyle = this.d.a(turn.a().a() != 0L ? turn.a().a() : 168L);
        com.google.android.libraries.navigation.internal.pi.be_2 textStyle = this.d.a(turn.a().b() != 0L ? turn.a().b() : 166L);
        com.google.android.libraries.navigation.internal.afh.bs_2.a_2 builder = this.d.a(cg_2.LEGEND_STYLE_MICRO_LANDMARK_LABEL_LAYOUT).e();
        ap_2.b_2 anchorBuilder = (com.google.android.libraries.navigation.internal.afh.a_2.b_2) com.google.android.libraries.navigation.internal.afh.a_2.a.o();
        com.google.android.libraries.navigation.internal.afh.d_2 position = com.google.android.libraries.navigation.internal.pk.p_2.a(turn.a().d());
        if (!anchorBuilder.b.y()) {
            anchorBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.a_2 anchor = (com.google.android.libraries.navigation.internal.afh.a_2) anchorBuilder.b;
        if (position == null) {
            throw new NullPointerException();
        }
        anchor.c = position;
        anchor.b |= 1;
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 label = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        com.google.android.libraries.navigation.internal.afh.a_2 builtAnchor = (com.google.android.libraries.navigation.internal.afh.a_2) (ap_2) anchorBuilder.m();
        if (builtAnchor == null) {
            throw new NullPointerException();
        }
        label.e = builtAnchor;
        label.b |= 8;
        ap_2.b_2 iconBuilder = ((com.google.android.libraries.navigation.internal.afh.bn_2.a_2) com.google.android.libraries.navigation.internal.afh.bn_2.a.o())
                .a(labelStyle.c());
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 labelWithIcon = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        com.google.android.libraries.navigation.internal.afh.bn_2 icon = (com.google.android.libraries.navigation.internal.afh.bn_2) (ap_2) iconBuilder.m();
        if (icon == null) {
            throw new NullPointerException();
        }
        labelWithIcon.c = icon;
        labelWithIcon.b |= 1;
        // The text is turn.a().e() passed through abz.a_2.a with 20, 2, 20 and styled with
        // textStyle; the same string becomes the description below.
        ap_2.b_2 textBuilder = com.google.android.libraries.navigation.internal.pk.q_2.a(com.google.android.libraries.navigation.internal.abz.a_2.a(turn.a()
                .e(), 20, 2, 20), textStyle);
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 labelWithText = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        com.google.android.libraries.navigation.internal.afh.bn_2 text = (com.google.android.libraries.navigation.internal.afh.bn_2) (ap_2) textBuilder.m();
        if (text == null) {
            throw new NullPointerException();
        }
        labelWithText.d = text;
        labelWithText.b |= 2;
        ap_2.h detailsExtension = ah_2.V;
        ap_2.b_2 detailsBuilder = (com.google.android.libraries.navigation.internal.afh.bd_2.a_2) com.google.android.libraries.navigation.internal.afh.bd_2.a.o();
        String description = turn.a().e();
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bd_2 details = (com.google.android.libraries.navigation.internal.afh.bd_2) detailsBuilder.b;
        // A null description fails here with NullPointerException, and no shape is built.
        if (description == null) {
            throw new NullPointerException();
        }
        details.b |= 512;
        details.j = description;
        // The two values of turn.a().c() are stored in g with bit 16 and in h with bit 32 of the
        // details message.
        long firstValue = turn.a().c().b;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bd_2 detailsWithFirst = (com.google.android.libraries.navigation.internal.afh.bd_2) detailsBuilder.b;
        detailsWithFirst.b |= 16;
        detailsWithFirst.g = firstValue;
        long secondValue = turn.a().c().c;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bd_2 detailsWithSecond = (com.google.android.libraries.navigation.internal.afh.bd_2) detailsBuilder.b;
        detailsWithSecond.b |= 32;
        detailsWithSecond.h = secondValue;
        com.google.android.libraries.navigation.internal.afh.bs_2.a_2 withDetails = (com.google.android.libraries.navigation.internal.afh.bs_2.a_2) builder.b(detailsExtension,
                (com.google.android.libraries.navigation.internal.afh.bd_2) (ap_2) detailsBuilder.m());
        // Both l_2 calls receive the builder after the details extension is attached and before
        // the j and h writes.
        com.google.android.libraries.navigation.internal.pk.l_2.d(withDetails);
        com.google.android.libraries.navigation.internal.pk.l_2.c(withDetails);
        // Kind TURN sets j to 88 and any other kind sets j to 112, both with bit 256.
        if (turn.b() == com.google.android.libraries.navigation.internal.acd.h.TURN) {
            if (!withDetails.b.y()) {
                withDetails.o();
            }
            com.google.android.libraries.navigation.internal.afh.bs_2 turnLabel = (com.google.android.libraries.navigation.internal.afh.bs_2) withDetails.b;
            turnLabel.b |= 256;
            turnLabel.j = 88;
        } else {
            if (!withDetails.b.y()) {
                withDetails.o();
            }
            com.google.android.libraries.navigation.internal.afh.bs_2 otherLabel = (com.google.android.libraries.navigation.internal.afh.bs_2) withDetails.b;
            otherLabel.b |= 256;
            otherLabel.j = 112;
        }
        // b() calls this only for turns whose c() is true, so in those calls h is always set to 17
        // with bit 64.
        if (turn.c()) {
            if (!withDetails.b.y()) {
                withDetails.o();
            }
            com.google.android.libraries.navigation.internal.afh.bs_2 zoomLabel = (com.google.android.libraries.navigation.internal.afh.bs_2) withDetails.b;
            zoomLabel.b |= 64;
            zoomLabel.h = 17;
        }
        com.google.android.libraries.navigation.internal.pi.s_2 shape = this.c.b((com.google.android.libraries.navigation.internal.afh.bs_2) (ap_2) withDetails.m(),
                eq_2.WORLD_ENCODING_LAT_LNG_E7);
        // i() is called on the new shape before it joins g, as it is for incidents.
        shape.i();
        this.g.add(shape);
        return shape;
    }

    /**
     * Builds a message for one incident at its location. The message has an icon whose frame comes
     * from a(String, int), h set to 1, a details extension holding incident.n, and a category
     * extension.
     */
    private final com.google.android.libraries.navigation.internal.pi.s_2 a(fx_2.a_2 incident) {
        com.google.android.libraries.navigation.internal.aid.f.d_2 location = incident.f;
        // A missing location falls back to d_2.a, so the anchor is still built from that default's
        // c and d.
        if (location == null) {
            location = com.google.android.libraries.navigation.internal.aid.f.d_2.a;
        }
        com.google.android.libraries.geo.mapcore.api.model.z_2 point = com.google.android.libraries.geo.mapcore.api.model.z_2.b(location.c,
                location.d);
        Map categoriesByType = com.google.android.libraries.navigation.internal.uv.d_2.b.a();
        // When b_2.a maps incident.d to null, the lookup uses INCIDENT_OTHER instead.
        fx_2.a_2.b_2 type = fx_2.a_2.b_2.a(incident.d);
        com.google.android.libraries.navigation.internal.aft.as_2 category = com.google.android.libraries.navigation.internal.aak.av_2.a((com.google.android.libraries.navigation.internal.aft.as_2) categoriesByType.get(type
                == null ? fx_2.a_2.b_2.INCIDENT_OTHER : type));
        // This call also builds a frame from incident.l and adds it to f_2, where it stays until
        // c() passes it to d.a.
        com.google.android.libraries.navigation.internal.po.a_2 iconStyle = a(incident.l, 4);
        com.google.android.libraries.navigation.internal.afh.bs_2.a_2 builder = (com.google.android.libraries.navigation.internal.afh.bs_2.a_2) com.google.android.libraries.navigation.internal.afh.bs_2.a.o();
        ap_2.b_2 anchorBuilder = (com.google.android.libraries.navigation.internal.afh.a_2.b_2) com.google.android.libraries.navigation.internal.afh.a_2.a.o();
        com.google.android.libraries.navigation.internal.afh.d_2 position = com.google.android.libraries.navigation.internal.pk.p_2.a(point);
        if (!anchorBuilder.b.y()) {
            anchorBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.a_2 anchor = (com.google.android.libraries.navigation.internal.afh.a_2) anchorBuilder.b;
        if (position == null) {
            throw new NullPointerException();
        }
        anchor.c = position;
        anchor.b |= 1;
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 label = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        com.google.android.libraries.navigation.internal.afh.a_2 builtAnchor = (com.google.android.libraries.navigation.internal.afh.a_2) (ap_2) anchorBuilder.m();
        if (builtAnchor == null) {
            throw new NullPointerException();
        }
        label.e = builtAnchor;
        label.b |= 8;
        ap_2.b_2 iconBuilder = ((com.google.android.libraries.navigation.internal.afh.bn_2.a_2) com.google.android.libraries.navigation.internal.afh.bn_2.a.o())
                .a(iconStyle.c());
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 labelWithIcon = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        com.google.android.libraries.navigation.internal.afh.bn_2 icon = (com.google.android.libraries.navigation.internal.afh.bn_2) (ap_2) iconBuilder.m();
        if (icon == null) {
            throw new NullPointerException();
        }
        labelWithIcon.c = icon;
        labelWithIcon.b |= 1;
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bs_2 labelWithZoom = (com.google.android.libraries.navigation.internal.afh.bs_2) builder.b;
        labelWithZoom.b |= 64;
        labelWithZoom.h = 1;
        ap_2.h detailsExtension = ah_2.V;
        ap_2.b_2 detailsBuilder = (com.google.android.libraries.navigation.internal.afh.bd_2.a_2) com.google.android.libraries.navigation.internal.afh.bd_2.a.o();
        String description = incident.n;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bd_2 details = (com.google.android.libraries.navigation.internal.afh.bd_2) detailsBuilder.b;
        // A null incident.n throws here, after the frame above was already added to f_2.
        if (description == null) {
            throw new NullPointerException();
        }
        details.b |= 512;
        details.j = description;
        ap_2.d_2 withDetails = (com.google.android.libraries.navigation.internal.afh.bs_2.a_2) builder.b(detailsExtension,
                (com.google.android.libraries.navigation.internal.afh.bd_2) (ap_2) detailsBuilder.m());
        ap_2.h categoryExtension = ah_2.N;
        ap_2.b_2 categoryBuilder = (com.google.android.libraries.navigation.internal.afg.c_2.a_2.a_3) com.google.android.libraries.navigation.internal.afg.c_2.a_2.a.o();
        // The choice depends on e, which the constructor sets.
        int categoryId = this.e ? com.google.android.libraries.navigation.internal.aht.p_2.Y.a()
                : com.google.android.libraries.navigation.internal.aak.av_2.a(com.google.android.libraries.navigation.internal.uv.d_2.a.get(category))
                .a();
        if (!categoryBuilder.b.y()) {
            categoryBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afg.c_2.a_2 categoryMessage = (com.google.android.libraries.navigation.internal.afg.c_2.a_2) categoryBuilder.b;
        // categoryId is stored in d with bit 8; when e is false it comes from the incident's
        // category through uv.d_2.a, and when e is true it is the one id from aht.p_2.Y.
        categoryMessage.b |= 8;
        categoryMessage.d = categoryId;
        com.google.android.libraries.navigation.internal.afh.bs_2 message = (com.google.android.libraries.navigation.internal.afh.bs_2) (ap_2) ((com.google.android.libraries.navigation.internal.afh.bs_2.a_2) withDetails.b(categoryExtension,
                (com.google.android.libraries.navigation.internal.afg.c_2.a_2) (ap_2) categoryBuilder.m())).m();
        com.google.android.libraries.navigation.internal.pi.s_2 shape = this.c.b(message, eq_2.WORLD_ENCODING_LAT_LNG_E7);
        shape.i();
        this.g.add(shape);
        return shape;
    }

    // The int argument is not used; the stored value is always 4.
    private final com.google.android.libraries.navigation.internal.pi.w_2 a(String iconName, int i) {
        com.google.android.libraries.navigation.internal.afh.bx_2.b_2 builder = (com.google.android.libraries.navigation.internal.afh.bx_2.b_2) com.google.android.libraries.navigation.internal.afh.bx_2.a.o();
        com.google.android.libraries.navigation.internal.afh.az_2.a_2 iconBuilder = (com.google.android.libraries.navigation.internal.afh.az_2.a_2) com.google.android.libraries.navigation.internal.afh.az_2.a.o();
        if (!iconBuilder.b.y()) {
            iconBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.az_2 icon = (com.google.android.libraries.navigation.internal.afh.az_2) iconBuilder.b;
        if (iconName == null) {
            throw new NullPointerException();
        }
        icon.b |= 1;
        icon.c = iconName;
        if (!iconBuilder.b.y()) {
            iconBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.az_2 iconWithKind = (com.google.android.libraries.navigation.internal.afh.az_2) iconBuilder.b;
        iconWithKind.b |= 8;
        iconWithKind.f = 4;
        return a((com.google.android.libraries.navigation.internal.afh.bx_2) (ap_2) builder.a(iconBuilder).m());
    }

    /**
     * Wraps the icon set in an entry (field e with bit 4) and asks d to build a frame from the
     * resulting message. It records the frame in f_2 so that c() later hands it back to d.a.
     */
    private final com.google.android.libraries.navigation.internal.pi.w_2 a(com.google.android.libraries.navigation.internal.afh.bx_2 iconSet) {
        com.google.android.libraries.navigation.internal.pi.bn_2 factory = this.d;
        com.google.android.libraries.navigation.internal.afh.ct_2.b_2 builder = (com.google.android.libraries.navigation.internal.afh.ct_2.b_2) com.google.android.libraries.navigation.internal.afh.ct_2.a.o();
        com.google.android.libraries.navigation.internal.afh.bf_2.a_2 entryBuilder = (com.google.android.libraries.navigation.internal.afh.bf_2.a_2) com.google.android.libraries.navigation.internal.afh.bf_2.a.o();
        if (!entryBuilder.b.y()) {
            entryBuilder.o();
        }
        com.google.android.libraries.navigation.internal.afh.bf_2 entry = (com.google.android.libraries.navigation.internal.afh.bf_2) entryBuilder.b;
        if (iconSet == null) {
            throw new NullPointerException();
        }
        entry.e = iconSet;
        entry.b |= 4;
        com.google.android.libraries.navigation.internal.pi.w_2 frame = factory.a((com.google.android.libraries.navigation.internal.afh.ct_2) (ap_2) builder.a(entryBuilder)
                .m());
        this.f_2.add(frame);
        return frame;
    }
}
