/*
 * Holds what g_2 needs to send one kind of request: a channel provider, the be_2 executors, and a
 * d_2 request builder that the constructor fills in. The constructor builds four small messages
 * and attaches them to the builder: a c_2 of flags, an e_2 of four numbers, an h with one number,
 * and an a_2 with a category. It also tags the builder with the USER_INCIDENT_REPORT_REQUEST kind
 * and a value from id.a.a. Each call to a() or c() returns a new g_2, which reads a, b and c when
 * it is constructed.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.messages2.id;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages6.ad_2;
import com.google.android.libraries.navigation.internal.jo.be_2;

final class j_2 implements com.google.android.libraries.navigation.internal.il.h {

    /**
     * Passed to every g_2, which calls its a() on each request to get the channel.
     */
    public final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;

    public final be_2 b;

    /**
     * Public and mutable; b() returns this same builder, and each new g_2 calls a() on it.
     */
    public com.google.android.libraries.navigation.internal.im.d_2 c;

    j_2(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> channel,
            be_2 executors) {
        a = channel;
        b = executors;
        // Starts from b_2.a() and is stored in c before being filled, so c and requestBuilder are
        // one object.
        com.google.android.libraries.navigation.internal.im.d_2 requestBuilder = com.google.android.libraries.navigation.internal.im.b_2.a();
        c = requestBuilder;
        ad_2.a_2 kind = ad_2.a_2.USER_INCIDENT_REPORT_REQUEST;
        requestBuilder.j = com.google.android.libraries.navigation.internal.ih.b_2.GMM_API;
        // Each builder field write first makes sure the builder's message is mutable.
        ap_2.b_2 builder = (com.google.android.libraries.navigation.internal.ih.c_2.b_2) com.google.android.libraries.navigation.internal.ih.c_2.a.o();
        if (!builder.b.y()) {
            builder.o();
        }
        ap_2 message = builder.b;
        com.google.android.libraries.navigation.internal.ih.c_2 report = (com.google.android.libraries.navigation.internal.ih.c_2) message;
        report.b |= 0x40;
        report.i = false;
        if (!message.y()) {
            builder.o();
        }
        ap_2 message2 = builder.b;
        com.google.android.libraries.navigation.internal.ih.c_2 report2 = (com.google.android.libraries.navigation.internal.ih.c_2) message2;
        report2.b |= 1;
        report2.c = false;
        if (!message2.y()) {
            builder.o();
        }
        ap_2 message3 = builder.b;
        com.google.android.libraries.navigation.internal.ih.c_2 report3 = (com.google.android.libraries.navigation.internal.ih.c_2) message3;
        report3.b |= 8;
        report3.f_2 = false;
        if (!message3.y()) {
            builder.o();
        }
        ap_2 message4 = builder.b;
        com.google.android.libraries.navigation.internal.ih.c_2 report4 = (com.google.android.libraries.navigation.internal.ih.c_2) message4;
        report4.b |= 2;
        report4.d = false;
        if (!message4.y()) {
            builder.o();
        }
        ap_2 message5 = builder.b;
        com.google.android.libraries.navigation.internal.ih.c_2 report5 = (com.google.android.libraries.navigation.internal.ih.c_2) message5;
        report5.b |= 0x20;
        // h is the only flag in this message set to true; c, d, e, f_2, g and i are all set to
        // false.
        report5.h = true;
        if (!message5.y()) {
            builder.o();
        }
        ap_2 message6 = builder.b;
        com.google.android.libraries.navigation.internal.ih.c_2 report6 = (com.google.android.libraries.navigation.internal.ih.c_2) message6;
        report6.b |= 4;
        report6.e = false;
        com.google.android.libraries.navigation.internal.ih.c_2.a_2 kind2 = com.google.android.libraries.navigation.internal.ih.c_2.a_2.UNSPECIFIED;
        if (!message6.y()) {
            builder.o();
        }
        ap_2 message7 = builder.b;
        com.google.android.libraries.navigation.internal.ih.c_2 report7 = (com.google.android.libraries.navigation.internal.ih.c_2) message7;
        // j stores the numeric d of the UNSPECIFIED constant, not the enum constant itself.
        report7.j = kind2.d;
        report7.b |= 0x80;
        if (!message7.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.ih.c_2 report8 = (com.google.android.libraries.navigation.internal.ih.c_2) builder.b;
        report8.b |= 0x10;
        report8.g = false;
        // The c_2 produced by m() becomes requestBuilder.a, and this builder is not used again.
        requestBuilder.a = (com.google.android.libraries.navigation.internal.ih.c_2) (ap_2) builder.m();
        // Next an e_2 is filled with f = 0, d = 3, c = 100 and e = 30000L, marking bits 8, 2, 1
        // and 4, so its mask holds 0x0F.
        ap_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.ih.e_2.a_2) com.google.android.libraries.navigation.internal.ih.e_2.a.o();
        if (!builder2.b.y()) {
            builder2.o();
        }
        ap_2 message8 = builder2.b;
        com.google.android.libraries.navigation.internal.ih.e_2 retry = (com.google.android.libraries.navigation.internal.ih.e_2) message8;
        retry.b |= 8;
        retry.f = 0;
        if (!message8.y()) {
            builder2.o();
        }
        ap_2 message9 = builder2.b;
        com.google.android.libraries.navigation.internal.ih.e_2 retry2 = (com.google.android.libraries.navigation.internal.ih.e_2) message9;
        retry2.b |= 2;
        retry2.d = 3;
        if (!message9.y()) {
            builder2.o();
        }
        ap_2 message10 = builder2.b;
        com.google.android.libraries.navigation.internal.ih.e_2 retry3 = (com.google.android.libraries.navigation.internal.ih.e_2) message10;
        retry3.b |= 1;
        retry3.c = 100;
        if (!message10.y()) {
            builder2.o();
        }
        com.google.android.libraries.navigation.internal.ih.e_2 retry4 = (com.google.android.libraries.navigation.internal.ih.e_2) builder2.b;
        retry4.b |= 4;
        retry4.e = 30000L;
        // The builder returned by requestBuilder.a(e_2) is kept as builderWithRetry, and all later
        // steps work on that returned builder.
        com.google.android.libraries.navigation.internal.im.d_2 builderWithRetry = requestBuilder.a((com.google.android.libraries.navigation.internal.ih.e_2) (ap_2) builder2.m());
        // An h message with c = 0 and mask bit 1 is passed the same way, and the builder it
        // returns, step, receives the remaining settings.
        ap_2.b_2 builder3 = (com.google.android.libraries.navigation.internal.ih.h.a_2) com.google.android.libraries.navigation.internal.ih.h.a.o();
        if (!builder3.b.y()) {
            builder3.o();
        }
        com.google.android.libraries.navigation.internal.ih.h backoff = (com.google.android.libraries.navigation.internal.ih.h) builder3.b;
        backoff.b |= 1;
        backoff.c = 0;
        com.google.android.libraries.navigation.internal.im.d_2 step = builderWithRetry.a((com.google.android.libraries.navigation.internal.ih.h) (ap_2) builder3.m());
        // step.h_3 takes the USER_INCIDENT_REPORT_REQUEST kind read at the top, and step.i takes
        // the ct_2 returned by id.a.a with ap_2.g_2.g and null.
        step.h_3 = kind;
        step.i = (ct_2) id.a.a(ap_2.g_2.g, null);
        // Last, an a_2 gets d set to the c value of the DEFAULT category and e set to 0, marking
        // mask bits 2 and 4 (0x06), and is stored as step.d.
        ap_2.b_2 builder4 = (com.google.android.libraries.navigation.internal.ih.a_2.b_2) com.google.android.libraries.navigation.internal.ih.a_2.a.o();
        com.google.android.libraries.navigation.internal.ih.a_2.a_3 category = com.google.android.libraries.navigation.internal.ih.a_2.a_3.DEFAULT;
        if (!builder4.b.y()) {
            builder4.o();
        }
        ap_2 message11 = builder4.b;
        com.google.android.libraries.navigation.internal.ih.a_2 metadata = (com.google.android.libraries.navigation.internal.ih.a_2) message11;
        metadata.d = category.c;
        metadata.b |= 2;
        if (!message11.y()) {
            builder4.o();
        }
        com.google.android.libraries.navigation.internal.ih.a_2 metadata2 = (com.google.android.libraries.navigation.internal.ih.a_2) builder4.b;
        metadata2.b |= 4;
        metadata2.e = 0;
        step.d = (com.google.android.libraries.navigation.internal.ih.a_2) (ap_2) builder4.m();
    }

    /**
     * Returns a new g_2 on every call, never a shared one.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.il.i_2 a() {
        return c();
    }

    /**
     * Returns c itself rather than a copy, so changes made through it reach the object that later
     * g_2 instances call a() on.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.im.d_2 b() {
        return c;
    }

    public final g_2 c() {
        return new g_2(this);
    }
}
