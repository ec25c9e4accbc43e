/*
 * Wire protobuf message for one text block of an IM body, with a required text and an optional
 * extText. The Builder collects both fields, and build() checks the required one before it creates
 * an immutable instance. equals compares both fields, and hashCode combines them and caches the
 * result.
 */
package com.didi.gsui.orderflow.common.biz.imsenddto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Block extends Message {

	public static final String DEFAULT_TEXT = "";
	public static final String DEFAULT_EXTTEXT = "";

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String text;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String extText;

	private Block(Builder builder) {
		this(builder.text, builder.extText);
		setBuilder(builder);
	}

	public Block(String text, String extText) {
		this.text = text;
		this.extText = extText;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof Block)) return false;
		Block o = (Block) other;
		return equals(text, o.text)
				&& equals(extText, o.extText);
	}

	@Override
	public int hashCode() {
		// Caches the hash in the inherited field, with 0 meaning not yet computed, so a real hash
		// of 0 is recomputed each call; for example, with both fields null the result is 0*37+0 =
		// 0 every time.
		int result = hashCode;
		if (result == 0) {
			result = (text != null ? text.hashCode() : 0);
			result = result * 37 + (extText != null ? extText.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<Block> {

		public String text;
		public String extText;

		public Builder() {
			super();
		}

		/**
		 * A null message gives an empty builder.
		 */
		public Builder(Block message) {
			super(message);
			if (message == null) return;
			this.text = message.text;
			this.extText = message.extText;
		}

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder extText(String extText) {
			this.extText = extText;
			return this;
		}

		@Override
		public Block build() {
			// Throws when text is unset.
			checkRequiredFields();
			return new Block(this);
		}
	}

}
