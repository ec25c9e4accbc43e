/*
 * Mirrors Description: a message with a count and a text value, registered under its own default
 * instance. dynamicMethod serves the same indexed requests, reports initialization as always done,
 * and caches one parser for the class.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class Label
		extends ProtoMessage<Label, Label.LabelBuilder> implements MessageLiteOrBuilder {
	/**
	 * Declared before the static block so the registration receives a built instance rather than
	 * null.
	 */
	public static final Label DEFAULT_INSTANCE = new Label();
	public int count;
	public String text;
	private static volatile Parser2<Label> PARSER;

	static {
		ProtoMessage.registerDefaultInstance(Label.class, DEFAULT_INSTANCE);
	}

	private Label() {
		this.text = "";
	}


	public static final class LabelBuilder
			extends GeneratedBuilder<Label, LabelBuilder> implements MessageLiteOrBuilder {
		LabelBuilder() {
			super(Label.DEFAULT_INSTANCE);
		}
	}

	// Answers the runtime's per-operation requests, selected by index.
	@Override
	protected final Object dynamicMethod(final int i, final Object obj) {
		// Shifting by one maps i from 1 to 7 onto cases 0 to 6; for example, i equal to 5 yields a
		// new builder.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				final Object[] objArr = {"", ""};
				return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new Label();
			case 4:
				return new LabelBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				final Parser2<Label> cached = PARSER;
				Parser2<Label> parser = cached;
				if (cached == null) {
					// The second check inside the lock stops a thread that waited on the lock from
					// replacing a parser another thread already stored.
					synchronized (Label.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceParser<Label>(DEFAULT_INSTANCE);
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
