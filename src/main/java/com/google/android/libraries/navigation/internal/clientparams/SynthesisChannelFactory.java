/*
 * Pre-fills one request builder with fixed settings for SYNTHESIZE_TEXT_REQUEST calls and makes
 * SynthesisChannel objects that read it. The constructor fills four nested messages (options,
 * limits, settings, audio) one field at a time. Each field sets its presence bit in that message's
 * b mask before the message is finished with m() and attached. b() returns the same builder object
 * the channels read, and requestBuilder is public and not final, so edits made before newChannel
 * shape every channel created later.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages2.gt_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

final class SynthesisChannelFactory implements com.google.android.libraries.navigation.internal.il.h {
	
	public final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider;
	public final com.google.android.libraries.navigation.internal.jo.be_2 executorFactory;
	/**
	 * Left non-final and exposed by b(); SynthesisChannel reads it in its constructor.
	 */
	public com.google.android.libraries.navigation.internal.im.d_2 requestBuilder;
	
	SynthesisChannelFactory(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> clientProvider,
			com.google.android.libraries.navigation.internal.jo.be_2 executorFactory) {
		this.clientProvider = clientProvider;
		this.executorFactory = executorFactory;
		com.google.android.libraries.navigation.internal.im.d_2 builder = com.google.android.libraries.navigation.internal.im.b_2.a();
		this.requestBuilder = builder;
		com.google.android.libraries.navigation.internal.aic.ad_2.a_2 requestType = com.google.android.libraries.navigation.internal.aic.ad_2.a_2.SYNTHESIZE_TEXT_REQUEST;
		// Set on builder itself, before the builder.a calls below that return configured.
		builder.j = com.google.android.libraries.navigation.internal.ih.b_2.GMM_API;
		
		// Each field write first makes sure the builder holds a mutable message.
		com.google.android.libraries.navigation.internal.agt.ap_2.b_2 optionsBuilder = (com.google.android.libraries.navigation.internal.ih.c_2.b_2) com.google.android.libraries.navigation.internal.ih.c_2.a.o();
		if (!optionsBuilder.b.y()) {
			optionsBuilder.o();
		}
		com.google.android.libraries.navigation.internal.ih.c_2 options = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.b;
		// Each option sets one distinct bit along with its value, so after the last one options.b
		// is 0x40|1|8|2|0x20|4|0x80|0x10 = 0xFF; false values are marked as set too.
		options.b |= 0x40;
		options.i = false;
		if (!optionsBuilder.b.y()) {
			optionsBuilder.o();
		}
		options = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.b;
		options.b |= 1;
		options.c = false;
		if (!optionsBuilder.b.y()) {
			optionsBuilder.o();
		}
		options = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.b;
		options.b |= 8;
		options.f_2 = false;
		if (!optionsBuilder.b.y()) {
			optionsBuilder.o();
		}
		options = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.b;
		options.b |= 2;
		options.d = false;
		if (!optionsBuilder.b.y()) {
			optionsBuilder.o();
		}
		options = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.b;
		options.b |= 0x20;
		// h is the only option set to true.
		options.h = true;
		if (!optionsBuilder.b.y()) {
			optionsBuilder.o();
		}
		options = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.b;
		options.b |= 4;
		options.e = false;
		com.google.android.libraries.navigation.internal.ih.c_2.a_2 optionsMode = com.google.android.libraries.navigation.internal.ih.c_2.a_2.UNSPECIFIED;
		if (!optionsBuilder.b.y()) {
			optionsBuilder.o();
		}
		options = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.b;
		// Here the value is written before its bit, 0x80; both still land before m().
		options.j = optionsMode.d;
		options.b |= 0x80;
		if (!optionsBuilder.b.y()) {
			optionsBuilder.o();
		}
		options = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.b;
		options.b |= 0x10;
		options.g = false;
		// The options message is stored in the field builder.a, while limits and settings go
		// through builder.a(...) calls.
		builder.a = (com.google.android.libraries.navigation.internal.ih.c_2) optionsBuilder.m();
		
		com.google.android.libraries.navigation.internal.agt.ap_2.b_2 limitsBuilder = (com.google.android.libraries.navigation.internal.ih.e_2.a_2) com.google.android.libraries.navigation.internal.ih.e_2.a.o();
		if (!limitsBuilder.b.y()) {
			limitsBuilder.o();
		}
		com.google.android.libraries.navigation.internal.ih.e_2 limits = (com.google.android.libraries.navigation.internal.ih.e_2) limitsBuilder.b;
		// The limits bits add up to 8|2|1|4 = 0x0F, with f = 0, d = 3, c = 100 and e = 30000L.
		limits.b |= 8;
		limits.f = 0;
		if (!limitsBuilder.b.y()) {
			limitsBuilder.o();
		}
		limits = (com.google.android.libraries.navigation.internal.ih.e_2) limitsBuilder.b;
		limits.b |= 2;
		limits.d = 3;
		if (!limitsBuilder.b.y()) {
			limitsBuilder.o();
		}
		limits = (com.google.android.libraries.navigation.internal.ih.e_2) limitsBuilder.b;
		limits.b |= 1;
		limits.c = 100;
		if (!limitsBuilder.b.y()) {
			limitsBuilder.o();
		}
		limits = (com.google.android.libraries.navigation.internal.ih.e_2) limitsBuilder.b;
		limits.b |= 4;
		limits.e = 30000L;
		// From here on, writes go to the object returned by builder.a, kept as configured.
		com.google.android.libraries.navigation.internal.im.d_2 configured = builder.a((com.google.android.libraries.navigation.internal.ih.e_2) limitsBuilder.m());
		
		com.google.android.libraries.navigation.internal.agt.ap_2.b_2 settingsBuilder = (com.google.android.libraries.navigation.internal.ih.h.a_2) com.google.android.libraries.navigation.internal.ih.h.a.o();
		if (!settingsBuilder.b.y()) {
			settingsBuilder.o();
		}
		com.google.android.libraries.navigation.internal.ih.h settings = (com.google.android.libraries.navigation.internal.ih.h) settingsBuilder.b;
		// Only one settings field, c = 0, is marked set (bit 1).
		settings.b |= 1;
		settings.c = 0;
		configured = configured.a((com.google.android.libraries.navigation.internal.ih.h) settingsBuilder.m());
		configured.h_3 = requestType;
		// Taken from gt_2's a instance through its a method, with the g constant and a null
		// argument, then cast to ct_2.
		configured.i = (ct_2) gt_2.a.a(com.google.android.libraries.navigation.internal.agt.ap_2.g_2.g, null);
		
		com.google.android.libraries.navigation.internal.agt.ap_2.b_2 audioBuilder = (com.google.android.libraries.navigation.internal.ih.a_2.b_2) com.google.android.libraries.navigation.internal.ih.a_2.a.o();
		com.google.android.libraries.navigation.internal.ih.a_2.a_3 audioMode = com.google.android.libraries.navigation.internal.ih.a_2.a_3.DEFAULT;
		if (!audioBuilder.b.y()) {
			audioBuilder.o();
		}
		com.google.android.libraries.navigation.internal.ih.a_2 audio = (com.google.android.libraries.navigation.internal.ih.a_2) audioBuilder.b;
		// Audio ends with b = 2|4 = 6: d holds DEFAULT's c value and e is 0.
		audio.d = audioMode.c;
		audio.b |= 2;
		if (!audioBuilder.b.y()) {
			audioBuilder.o();
		}
		audio = (com.google.android.libraries.navigation.internal.ih.a_2) audioBuilder.b;
		audio.b |= 4;
		audio.e = 0;
		configured.d = (com.google.android.libraries.navigation.internal.ih.a_2) audioBuilder.m();
	}
	
	/**
	 * Each call builds a new channel, as newChannel does.
	 */
	@Override
	public final com.google.android.libraries.navigation.internal.il.i_2 a() {
		return newChannel();
	}
	
	@Override
	public final com.google.android.libraries.navigation.internal.im.d_2 b() {
		return this.requestBuilder;
	}
	
	public final SynthesisChannel newChannel() {
		return new SynthesisChannel(this);
	}
}
