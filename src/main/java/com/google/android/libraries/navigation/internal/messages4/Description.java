/*
 * Declares a message with a count and a text value on the shared ProtoMessage runtime.
 * dynamicMethod answers each request by index: an initialization flag that is always 1, message
 * info, a new instance, a builder seeded from the default instance, the default instance itself,
 * and a parser made once and then reused.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class Description
		extends ProtoMessage<Description, Description.DescriptionBuilder> implements MessageLiteOrBuilder {
	/**
	 * This must stay above the static block, because static initializers run in textual order and
	 * the registration would otherwise see null.
	 */
	public static final Description DEFAULT_INSTANCE = new Description();
	public int count;
	public String text;
	private static volatile Parser2<Description> PARSER;

	static {
		ProtoMessage.registerDefaultInstance(Description.class, DEFAULT_INSTANCE);
	}

	private Description() {
		// Keeps text non-null on every fresh instance, the default one included.
		this.text = "";
	}



	public static final class DescriptionBuilder
			extends GeneratedBuilder<Description, DescriptionBuilder> implements MessageLiteOrBuilder {
		DescriptionBuilder() {
			super(Description.DEFAULT_INSTANCE);
		}
	}

	// Answers the runtime's per-operation requests, selected by index.
	@Override
	protected final Object dynamicMethod(final int i, final Object obj) {
		// Requests are numbered from 1, so i equal to 1 reaches case 0 and i equal to 7 reaches
		// case 6; 0 or anything above 7 throws.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				final Object[] objArr = {"", ""};
				return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new Description();
			case 4:
				return new DescriptionBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				final Parser2<Description> cached = PARSER;
				Parser2<Description> parser = cached;
				if (cached == null) {
					// PARSER is read again under the class lock, so two threads racing on first
					// use still store and return one parser; volatile lets later unlocked reads
					// see it fully built.
					synchronized (Description.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceParser<Description>(DEFAULT_INSTANCE);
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
