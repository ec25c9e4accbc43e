/*
 * Defines a message with a count and a Status value. Unlike Place or SearchRequest, it keeps no
 * initialization byte: case 0 always answers 1 and case 1 ignores its argument. Other indexed
 * requests return a new instance, a builder seeded from the registered default instance, that
 * default instance itself, or a parser that is built once and then reused.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class Suggestion
		extends ProtoMessage<Suggestion, Suggestion.SuggestionBuilder> implements MessageLiteOrBuilder {
	/**
	 * Must come before the static block, because registration runs in textual order and needs this
	 * instance to exist.
	 */
	public static final Suggestion DEFAULT_INSTANCE = new Suggestion();
	public int count;
	public Status status;
	private static volatile Parser2<Suggestion> PARSER;

	static {
		ProtoMessage.registerDefaultInstance(Suggestion.class, DEFAULT_INSTANCE);
	}

	private Suggestion() {
	}

	public static final class SuggestionBuilder
			extends GeneratedBuilder<Suggestion, SuggestionBuilder> implements MessageLiteOrBuilder {
		SuggestionBuilder() {
			super(Suggestion.DEFAULT_INSTANCE);
		}
	}

	// Answers the runtime's per-operation requests, selected by index.
	@Override
	protected final Object dynamicMethod(final int i, final Object obj) {
		switch (i - 1) {
			case 0:
				// A constant answer, since no memo field exists here to read or update.
				return (byte) 1;
			case 1:
				return null;
			case 2:
				final Object[] objArr = {"", ""};
				return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new Suggestion();
			case 4:
				return new SuggestionBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// The unlocked read serves every call after the first. Only when it sees null does
				// the thread take the lock and check again before building.
				Parser2<Suggestion> cached = PARSER;
				Parser2<Suggestion> parser = cached;
				if (cached == null) {
					synchronized (Suggestion.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceParser<Suggestion>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			default:
				throw new UnsupportedOperationException();
		}
	}
}
