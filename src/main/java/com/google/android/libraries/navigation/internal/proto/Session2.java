/*
 * Session2 is a lite protocol-buffer message that holds a bit field, a ConfigProto.Config and a
 * nested Details message; Page2 holds one as its session_ field. Session2 and Details use the same
 * dispatch scheme in a: a cached initialization flag, schema info, a new instance or builder, the
 * default instance, and a parser created once under a lock. Details is a separate class with its
 * own static block, default instance and lock. Initializing Session2 does not initialize Details,
 * because Session2's static block never touches it.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.config.ConfigProto;

public final class Session2 extends GeneratedMessageLite<Session2, Session2.SessionBuilder> implements MessageLiteOrBuilder {
	private static volatile Parser<Session2> PARSER;
	public static final Session2 DEFAULT_INSTANCE;
	public int bitField0_;
	public ConfigProto.Config config_;
	public Session2.Details details_;
	/**
	 * The flag starts at 2 and changes only through the store branch of a.
	 */
	private byte memoizedIsInitialized = 2;

	private Session2(){
	}

	@Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
	protected final Object a(int method, Object arg){
		switch(method - 1){
		case 0:
			return memoizedIsInitialized;
		case 1:
			// A null argument stores 0; any other argument stores 1.
			this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
			return null;
		case 2:
			// The object array has three slots.
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
		case 3:
			return new Session2();
		case 4:
			return new SessionBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			Parser<Session2> parser2 = PARSER;
			if(parser2 == null){
				// The lock is Session2.class, separate from the one Details uses below.
				synchronized(Session2.class){
					parser2 = PARSER;
					if(parser2 == null){
						parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						PARSER = parser2;
					}
				}
			}
			return parser2;
		}
		default:
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Details declares no fields of its own, and its schema info below passes an empty object
	 * array.
	 */
	public static final class Details extends GeneratedMessageLite<Details, Details.DetailsBuilder> implements MessageLiteOrBuilder {
		private static volatile Parser<Details> PARSER;
		public static final Details DEFAULT_INSTANCE;
		/**
		 * This flag is separate from Session2's, because each message instance caches its own
		 * value.
		 */
		private byte memoizedIsInitialized = 2;

		private Details(){
		}

		@Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
		protected final Object a(int method, Object arg){
			switch(method - 1){
			case 0:
				return memoizedIsInitialized;
			case 1:
				this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
				return null;
			case 2:
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
			case 3:
				return new Details();
			case 4:
				return new DetailsBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6: {
				Parser<Details> parser2 = PARSER;
				if(parser2 == null){
					// This locks on Details.class, not Session2.class, so building one parser
					// never waits on building the other.
					synchronized(Details.class){
						parser2 = PARSER;
						if(parser2 == null){
							parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser2;
						}
					}
				}
				return parser2;
			}
			default:
				throw new UnsupportedOperationException();
			}
		}

		public static final class DetailsBuilder extends GeneratedMessageLite.Builder<Details, DetailsBuilder> implements MessageLiteOrBuilder {
			DetailsBuilder(){
				super(Details.DEFAULT_INSTANCE);
			}
		}

		static {
			// This block runs on first use of Details, not when Session2 is initialized.
			Details details = new Details();
			DEFAULT_INSTANCE = details;
			GeneratedMessageLite.registerDefaultInstance(Details.class, details);
		}
	}

	/**
	 * This is the builder for the outer message; DetailsBuilder above serves Details.
	 */
	public static final class SessionBuilder extends GeneratedMessageLite.Builder<Session2, SessionBuilder> implements MessageLiteOrBuilder {
		SessionBuilder(){
			super(Session2.DEFAULT_INSTANCE);
		}
	}

	static {
		Session2 session2 = new Session2();
		DEFAULT_INSTANCE = session2;
		// The outer default instance is registered independently of the Details default instance.
		GeneratedMessageLite.registerDefaultInstance(Session2.class, session2);
	}
}
