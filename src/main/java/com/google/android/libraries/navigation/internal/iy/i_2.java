/*
 * Holds a channel provider and an executor set, and its constructor builds the d_2 request
 * configuration kept in c. It fills that configuration from several built messages: a flags
 * message, a settings message, an extra message and a mode message, plus a request type of
 * CLIENT_PARAMETERS_REQUEST and a source of GMM_API. a() and c() each return a new j_2 that copies
 * a, b and c at that moment. Because c is public and not final, replacing or changing it affects
 * only j_2 objects created afterwards.
 */
package com.google.android.libraries.navigation.internal.iy;

import com.google.android.libraries.navigation.internal.style.ct_2;

final class i_2 implements g_2 {
    /**
     * j_2 copies this reference and calls a() on it for every send, so the channel is looked up
     * per call rather than at construction.
     */
    public final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;
    public final com.google.android.libraries.navigation.internal.jo.be_2 b;
    /**
     * Read by each j_2 constructor and returned as-is by b(); the object itself is handed out, not
     * a copy.
     */
    public com.google.android.libraries.navigation.internal.im.d_2 c;

    i_2(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider, com.google.android.libraries.navigation.internal.jo.be_2 executors) {
        this.a = channelProvider;
        this.b = executors;
        // Default request configuration shared by every call made through this stub.
        com.google.android.libraries.navigation.internal.im.d_2 request = com.google.android.libraries.navigation.internal.im.b_2.a();
        this.c = request;
        com.google.android.libraries.navigation.internal.aic.ad_2.a_2 requestType = com.google.android.libraries.navigation.internal.aic.ad_2.a_2.CLIENT_PARAMETERS_REQUEST;
        com.google.android.libraries.navigation.internal.ih.b_2 source = com.google.android.libraries.navigation.internal.ih.b_2.GMM_API;
        request.j = source;
        // Flags message: each of the eight writes below also ORs its own bit into b (64, 1, 8, 2,
        // 32, 4, 128, 16, which add up to 255), and only f_2 is set to true.
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 flagsBuilder = com.google.android.libraries.navigation.internal.ih.c_2.a.o();
        // Every write is preceded by this check: when y() is false on the builder's current b, o()
        // is called first.
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        // The object is read from b again after each check instead of being kept in a variable, so
        // each write goes to whatever b holds after o().
        com.google.android.libraries.navigation.internal.agt.ap_2 flags = flagsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).b |= 64;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).i = false;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        flags = flagsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).b |= 1;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).c = false;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        flags = flagsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).b |= 8;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).f_2 = true;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        flags = flagsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).b |= 2;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).d = false;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        flags = flagsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).b |= 32;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).h = false;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        flags = flagsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).b |= 4;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).e = false;
        com.google.android.libraries.navigation.internal.ih.c_2.a_2 unspecified = com.google.android.libraries.navigation.internal.ih.c_2.a_2.UNSPECIFIED;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        flags = flagsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).j = unspecified.d;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).b |= 128;
        if (!flagsBuilder.b.y()) {
            flagsBuilder.o();
        }
        flags = flagsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).b |= 16;
        ((com.google.android.libraries.navigation.internal.ih.c_2) flags).g = false;
        // m() produces the finished flags message from the builder and stores it in the request's
        // a field.
        request.a = (com.google.android.libraries.navigation.internal.ih.c_2) flagsBuilder.m();
        // Settings message with four fields: f, d, c and e, each paired with bits 8, 2, 1 and 4 in
        // b.
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 settingsBuilder = com.google.android.libraries.navigation.internal.ih.e_2.a.o();
        if (!settingsBuilder.b.y()) {
            settingsBuilder.o();
        }
        com.google.android.libraries.navigation.internal.agt.ap_2 settings = settingsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.e_2) settings).b |= 8;
        ((com.google.android.libraries.navigation.internal.ih.e_2) settings).f = 0;
        if (!settingsBuilder.b.y()) {
            settingsBuilder.o();
        }
        settings = settingsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.e_2) settings).b |= 2;
        ((com.google.android.libraries.navigation.internal.ih.e_2) settings).d = 2;
        if (!settingsBuilder.b.y()) {
            settingsBuilder.o();
        }
        settings = settingsBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.e_2) settings).b |= 1;
        ((com.google.android.libraries.navigation.internal.ih.e_2) settings).c = 100;
        if (!settingsBuilder.b.y()) {
            settingsBuilder.o();
        }
        // This is the last write to the settings, so the cast result is kept in a local and no
        // later check is needed.
        com.google.android.libraries.navigation.internal.ih.e_2 lastSettings = (com.google.android.libraries.navigation.internal.ih.e_2) settingsBuilder.b;
        lastSettings.b |= 4;
        lastSettings.e = 30000L;
        // The settings are passed in through a(), and the returned object, not request, is the one
        // the chain continues on.
        com.google.android.libraries.navigation.internal.im.d_2 updated = request.a((com.google.android.libraries.navigation.internal.ih.e_2) settingsBuilder.m());
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 extraBuilder = com.google.android.libraries.navigation.internal.ih.h.a.o();
        if (!extraBuilder.b.y()) {
            extraBuilder.o();
        }
        com.google.android.libraries.navigation.internal.ih.h extra = (com.google.android.libraries.navigation.internal.ih.h) extraBuilder.b;
        extra.b |= 1;
        extra.c = 0;
        // The extra message (c = 0 with bit 1) is attached the same way, and the later fields go
        // on the object this returns.
        com.google.android.libraries.navigation.internal.im.d_2 configured = updated.a((com.google.android.libraries.navigation.internal.ih.h) extraBuilder.m());
        // The request type and the i and d fields are set on configured, which this code keeps
        // separate from the request reference held in c.
        configured.h_3 = requestType;
        configured.i = (ct_2) com.google.android.libraries.navigation.internal.aic.s_2.a.a(com.google.android.libraries.navigation.internal.agt.ap_2.g_2.g, null);
        // Mode message: d takes the c field of the DEFAULT constant and e is zero, with bits 2 and
        // 4 set in b.
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 modeBuilder = com.google.android.libraries.navigation.internal.ih.a_2.a.o();
        com.google.android.libraries.navigation.internal.ih.a_2.a_3 defaultMode = com.google.android.libraries.navigation.internal.ih.a_2.a_3.DEFAULT;
        if (!modeBuilder.b.y()) {
            modeBuilder.o();
        }
        com.google.android.libraries.navigation.internal.agt.ap_2 mode = modeBuilder.b;
        ((com.google.android.libraries.navigation.internal.ih.a_2) mode).d = defaultMode.c;
        ((com.google.android.libraries.navigation.internal.ih.a_2) mode).b |= 2;
        if (!modeBuilder.b.y()) {
            modeBuilder.o();
        }
        com.google.android.libraries.navigation.internal.ih.a_2 lastMode = (com.google.android.libraries.navigation.internal.ih.a_2) modeBuilder.b;
        lastMode.b |= 4;
        lastMode.e = 0;
        configured.d = (com.google.android.libraries.navigation.internal.ih.a_2) modeBuilder.m();
    }

    /**
     * A new j_2 is built on every call, so each stub takes its own snapshot of a, b and c.
     */
    private final j_2 d() {
        return new j_2(this);
    }

    /**
     * Gives the same kind of fresh stub as c(), typed as il.i_2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.il.i_2 a() {
        return d();
    }

    /**
     * Returns the live configuration object held in c.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.im.d_2 b() {
        return this.c;
    }

    /**
     * Gives the same kind of fresh stub as a(), typed as h.
     */
    @Override
    public final h c() {
        return d();
    }
}
